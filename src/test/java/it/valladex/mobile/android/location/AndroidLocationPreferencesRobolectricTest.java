/*
 * Tests the whole chain from stored preference to Criteria.isCostAllowed.
 * LocationPreferencesSupport looks up a PreferencesAdapter, which here is
 * AndroidPreferencesAdapter found through its service registration, because MockLookup keeps
 * META-INF/services. That adapter then looks up the Context this test registers and reads its
 * default SharedPreferences.
 */
package it.valladex.mobile.android.location;

import android.content.Context;
import android.preference.PreferenceManager;

import it.valladex.netbeans.util.test.MockLookup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

/**
 * Reads the preference through the registered Android adapter, from the app's default SharedPreferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLocationPreferencesRobolectricTest
{
    @After
    public void tearDown()
    {
        // Clears the registered Context so it does not reach later tests that share the static
        // lookup.
        MockLookup.reset();
    }

    @Test
    public void mustAllowCostsWhenStoredInDefaultSharedPreferences()
    {
        final Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is stored before getCriteria reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("enablePaidLocationServices", true).commit();
        // Only the Context is registered; the adapter comes from its service registration.
        MockLookup.setInstances(context);
        assertThat(new AndroidLocationPreferences().getCriteria().isCostAllowed(), is(true));
    }
}
