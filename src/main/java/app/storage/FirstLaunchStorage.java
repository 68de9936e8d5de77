package app.storage;

import app.auth4.AppSection;

/**
 * Remembers which sections of the app have been opened before (app.profile.ConsentPreferences).
 */
public interface FirstLaunchStorage {

    boolean isFirstLaunch(AppSection section);

    void markLaunched(AppSection section);
}
