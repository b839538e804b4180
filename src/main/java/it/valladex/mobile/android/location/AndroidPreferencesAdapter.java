/*
 * Registered as the PreferencesAdapter service by its ServiceProvider annotation, so
 * LocationPreferencesSupport finds it through the META-INF/services entries that the annotation
 * generates.
 */
package it.valladex.mobile.android.location;

import android.content.Context;
import android.preference.PreferenceManager;

import it.valladex.mobile.location.PreferencesAdapter;

import javax.annotation.Nonnull;

import org.openide.util.Lookup;
import org.openide.util.lookup.ServiceProvider;

/**
 * Reads the default SharedPreferences of the app's Context, found through Lookup.getDefault().
 */
@ServiceProvider(service = PreferencesAdapter.class)
public class AndroidPreferencesAdapter implements PreferencesAdapter
{
    @Override
    public boolean getBoolean(@Nonnull final String key, final boolean defaultValue)
    {
        // The Context is looked up on every call, so the one registered at call time is used.
        final Context context = Lookup.getDefault().lookup(Context.class);
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }
}
