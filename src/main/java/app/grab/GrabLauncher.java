package app.grab;

import android.app.Application;
import android.util.Log;

import app.grab.airport.SearchEvent;
import storage.ProfileSecureStorage;

/**
 * Opens the airport's takeout ordering for the signed-in member. The ordering service's SDK is
 * not part of this build, so the search it would open is logged.
 */
public final class GrabLauncher implements ResultHandler {

    private final Application application;
    private final ProfileSecureStorage secureStorage;

    public GrabLauncher(Application application, ProfileSecureStorage secureStorage) {
        this.application = application;
        this.secureStorage = secureStorage;
    }

    @Override
    public void onResult(final SearchEvent data) {
        Log.i("GrabLauncher", "takeout search " + data.getAirportCode() + "/" + data.getGrabCode()
                + (secureStorage.isLoggedIn() ? " for the signed-in member" : "") + " in " + application.getPackageName());
    }
}
