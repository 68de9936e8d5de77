/*
 * Supplies a LocationSyncData through a Single from loadProfile.
 */
package app.sync2;

import io.reactivex.Single;

public interface ProfileSource {
    Single<LocationSyncData> loadProfile();
}
