package cache;

/**
 * The stored password (app.storage.StringStore); save and store write it, retrieve reads it, clear
 * removes it.
 */
public interface PasswordStorage extends LocationStore<String> {

    default void save(String value, String key) {
        put(value, key);
    }

    default void store(String value, String key) {
        put(value, key);
    }

    default String retrieve(String key) {
        return get(key);
    }

    default void clear(String key) {
        remove(key);
    }
}
