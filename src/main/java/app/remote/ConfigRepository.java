/*
 * Reactive configuration text source: one lookup takes a cache time, the other takes path,
 * language, app and flavor, and each emits a single String.
 */
package app.remote;

import io.reactivex.Single;

public interface ConfigRepository {
    Single<String> fetchCached(String query, long cacheTime);
    Single<String> fetchWithParams(String path, String lang, String app, String flavor);
}
