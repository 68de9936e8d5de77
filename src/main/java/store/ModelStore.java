package store;

import app.profile4.UserDetails;
import cache.LocationStore;

/**
 * The stored UserDetails (app.storage.ConfigStore); save writes them.
 */
public interface ModelStore extends LocationStore<UserDetails> {

    default void save(UserDetails value, String key) {
        put(value, key);
    }
}
