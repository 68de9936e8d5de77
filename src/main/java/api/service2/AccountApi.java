/*
 * Looks up HomepageData by id and an unlock flag, as a Maybe.
 */
package api.service2;

import io.reactivex.Maybe;

import app.solmerix.HomepageData;

public interface AccountApi {

    Maybe<HomepageData> fetchAccount(final String id, boolean isUnlocked);
}
