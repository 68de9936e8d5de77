/*
 * Stores one boolean per AppSection in SharedPreferences, keyed by the section's key.
 */
package app.profile;

import android.content.SharedPreferences;

import app.storage.FirstLaunchStorage;

import app.auth4.AppSection;

/** Remembers whether each section of the app has been launched before */
public class ConsentPreferences implements FirstLaunchStorage {

    private final SharedPreferences preferences;

    public ConsentPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isFirstLaunch(AppSection section) {
        // A missing key defaults to true, so every section counts as a first launch until
        // markLaunched writes false.
        return preferences.getBoolean(section.getKey(), true);
    }

    @Override
    public void markLaunched(AppSection section) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so an immediate isFirstLaunch already returns false.
        preferences.edit().putBoolean(section.getKey(), false).apply();
    }

}
