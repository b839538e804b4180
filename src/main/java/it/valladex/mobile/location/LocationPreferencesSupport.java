/*
 * Platform-neutral base for location criteria: subclasses build the platform object and read the
 * shared paid-services flag through the PreferencesAdapter in the default lookup.
 */
package it.valladex.mobile.location;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;

/**
 * Location criteria that follow the user's preference for paid location services.
 */
public abstract class LocationPreferencesSupport
{
    /**
     * Declared as Object so this package needs no platform classes; AndroidLocationPreferences
     * narrows it to Criteria.
     */
    @Nonnull
    public abstract Object getCriteria();

    /**
     * Reads the preference enablePaidLocationServices at each call; false when it is not stored.
     */
    protected boolean isPaidLocationServicesEnabled()
    {
        return Lookup.getDefault().lookup(PreferencesAdapter.class).getBoolean("enablePaidLocationServices", false);
    }
}
