package app.sync2;

import pn.u_2;

public interface ProfileSource {
    /**
     * The result is typed as LocationSyncData rather than Profile.
     */
    u_2<LocationSyncData> loadProfile();
}
