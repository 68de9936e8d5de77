package app.remote;

import pn.u_2;

public interface ConfigRepository {
    /**
     * Only fetchCached takes a cache time; fetchWithParams has no cache argument.
     */
    u_2<String> fetchCached(String query, long cacheTime);
    u_2<String> fetchWithParams(String path, String lang, String app, String flavor);
}
