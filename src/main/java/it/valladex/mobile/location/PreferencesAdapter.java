/*
 * Lets the location code read boolean preferences without depending on any platform storage API.
 */
package it.valladex.mobile.location;

import javax.annotation.Nonnull;

/**
 * The user's preferences, as the platform stores them; found through Lookup.getDefault().
 */
public interface PreferencesAdapter
{
    boolean getBoolean(@Nonnull String key, boolean defaultValue);
}
