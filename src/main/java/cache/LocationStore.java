package cache;

/**
 * Values of one type kept under string keys (app.storage.GsonStore keeps them encrypted in the
 * KeyValueStore). set and read are the names some callers use for put and get.
 */
public interface LocationStore<T> {

    T get(String key);

    void put(T value, String key);

    void remove(String key);

    default void set(T value, String key) {
        put(value, key);
    }

    default T read(String key) {
        return get(key);
    }
}
