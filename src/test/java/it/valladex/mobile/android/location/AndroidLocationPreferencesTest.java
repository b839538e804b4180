/*
 * Checks the location Criteria built from preferences: fine accuracy, with altitude, bearing and
 * speed not required. Cost is allowed only when the "enablePaidLocationServices" preference is
 * true. Both fixture and preferencesAdapter come from the inherited test support class, and
 * setupFixture replaces fixture before each test.
 */
package it.valladex.mobile.android.location;

import android.location.Criteria;

import it.valladex.mobile.location.LocationPreferencesSupportTestSupport;

import org.junit.Before;
import org.junit.Test;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;

public class AndroidLocationPreferencesTest extends LocationPreferencesSupportTestSupport
{
    @Before
    public void setupFixture()
    {
        fixture = new AndroidLocationPreferences();
    }

    @Test
    public void mustNotAllowCostsByDefault()
    {
        // The cast lets the assertions read Android Criteria accessors from the value getCriteria
        // returns.
        final Criteria criteria = (Criteria)fixture.getCriteria();
        assertThat(criteria.getAccuracy(),     is(Criteria.ACCURACY_FINE));
        assertThat(criteria.isAltitudeRequired(), is(false));
        assertThat(criteria.isBearingRequired(),  is(false));
        // With nothing put in the adapter, cost stays disallowed, so a missing key counts the same
        // as false.
        assertThat(criteria.isCostAllowed(),   is(false));
        assertThat(criteria.isSpeedRequired(),    is(false));
    }

    @Test
    public void mustNotAllowCostsWhenPaidLocationServicesAreDisabled()
    {
        // Putting an explicit false must give the same Criteria as the default case above.
        preferencesAdapter.put("enablePaidLocationServices", false);
        final Criteria criteria = (Criteria)fixture.getCriteria();
        assertThat(criteria.getAccuracy(),     is(Criteria.ACCURACY_FINE));
        assertThat(criteria.isAltitudeRequired(), is(false));
        assertThat(criteria.isBearingRequired(),  is(false));
        assertThat(criteria.isCostAllowed(),   is(false));
        assertThat(criteria.isSpeedRequired(),    is(false));
    }

    @Test
    public void mustAllowCostsWhenPaidLocationServicesAreEnabled()
    {
        preferencesAdapter.put("enablePaidLocationServices", true);
        final Criteria criteria = (Criteria)fixture.getCriteria();
        assertThat(criteria.getAccuracy(),     is(Criteria.ACCURACY_FINE));
        assertThat(criteria.isAltitudeRequired(), is(false));
        assertThat(criteria.isBearingRequired(),  is(false));
        // Only the cost flag changes when paid services are enabled. Accuracy and the three
        // "required" flags stay the same as in the other two tests.
        assertThat(criteria.isCostAllowed(),   is(true));
        assertThat(criteria.isSpeedRequired(),    is(false));
    }
}
