package storage;

import java.util.Set;

/**
 * Small persistent store of values under string keys (app.lounge.notice.SharedPreferencesStore
 * keeps them in SharedPreferences). get and put are the shorter names some callers use.
 */
public interface KeyValueStore {

    String getString(String key);

    void putString(String key, String value);

    boolean getBoolean(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    long getLong(String key, long defaultValue);

    void putLong(String key, long value);

    Set<String> getStringSet(String key);

    void putStringSet(String key, Set<String> value);

    void remove(String key);

    default String get(String key) {
        return getString(key);
    }

    default void put(String key, String value) {
        putString(key, value);
    }

    default void put(String key, boolean value) {
        putBoolean(key, value);
    }

    default void put(String key, long value) {
        putLong(key, value);
    }
}
