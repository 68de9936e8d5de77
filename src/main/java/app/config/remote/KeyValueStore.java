/*
 * A read-only string lookup by key, with contains to test whether a key is present.
 */
package app.config.remote;

public interface KeyValueStore {
    String getString(String key);
    boolean contains(String key);

}
