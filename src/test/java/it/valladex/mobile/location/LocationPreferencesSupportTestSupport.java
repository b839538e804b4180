/*
 * Before each test, a fresh TestPreferencesAdapter is put into MockLookup, so
 * isPaidLocationServicesEnabled reads from a map the test fills through put. After each test the
 * lookup is cleared, so no value carries into the next test.
 */
package it.valladex.mobile.location;

import it.valladex.netbeans.util.test.MockLookup;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.junit.After;
import org.junit.Before;

/**
 * Hands an in-memory preferences adapter to the lookup; subclasses build the fixture.
 */
public abstract class LocationPreferencesSupportTestSupport
{
    public static class TestPreferencesAdapter implements PreferencesAdapter
    {
        private final Map<String, Boolean> values = new HashMap<>();

        public void put(@Nonnull final String key, final boolean value)
        {
            values.put(key, value);
        }

        @Override
        public boolean getBoolean(@Nonnull final String key, final boolean defaultValue)
        {
            // A key never put returns defaultValue, so the unset flag reads as false.
            return values.getOrDefault(key, defaultValue);
        }
    }

    /**
     * Left null here; a subclass must set it before a test uses it.
     */
    protected LocationPreferencesSupport fixture;

    protected TestPreferencesAdapter preferencesAdapter;

    @Before
    public void setupPreferencesAdapter()
    {
        preferencesAdapter = new TestPreferencesAdapter();
        // Fixed instances are searched before the service registrations, so this adapter wins over
        // any registered one, such as AndroidPreferencesAdapter.
        MockLookup.setInstances(preferencesAdapter);
    }

    @After
    public void resetLookup()
    {
        MockLookup.reset();
    }
}
