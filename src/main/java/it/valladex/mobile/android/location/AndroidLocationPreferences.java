/*
 * Builds Android location Criteria from the paid-services flag that LocationPreferencesSupport
 * reads. A new Criteria is built on every call, so a changed preference shows up the next time
 * criteria are asked for.
 */
package it.valladex.mobile.android.location;

import android.location.Criteria;

import it.valladex.mobile.location.LocationPreferencesSupport;

import javax.annotation.Nonnull;

public class AndroidLocationPreferences extends LocationPreferencesSupport
{
    /**
     * Fine accuracy, with no altitude, bearing or speed required; cost is allowed only when the user
     * enables paid location services.
     */
    @Nonnull
    @Override
    public Criteria getCriteria()
    {
        final Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(isPaidLocationServicesEnabled());
        return criteria;
    }
}
