package app.auth6;

import api.service.CacheableResource;
import api.service.NewContentCacheableResource;
import app.auth2.AuthHeaderFactory;
import app.location3.ResponseMapper;
import app.profile4.AuthToken;
import storage.KeyValueStore;
import app.time.LabeledItem;

import java.util.Map;

import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import retrofit2.Response;

/**
 * Represents a Network Bound Resource: data is requested with the current auth headers and
 * the last known ETag, which is kept in a local store.
 *
 * @param <T> the result of an api call, and the result this will emit
 */
public abstract class NetworkBoundResource<T> {

  protected final AuthHeaderFactory headerProvider;

  private final LabeledItem scheduler;
  private final KeyValueStore etagCache;

  NetworkBoundResource(AuthHeaderFactory headerProvider,
                              LabeledItem scheduler,
                              KeyValueStore etagCache) {
    this.headerProvider = headerProvider;
    this.scheduler = scheduler;
    this.etagCache = etagCache;
  }

  /**
   * @return a source of the auth token used to build the request headers
   */
  protected abstract Observable<AuthToken> createRequest();

  protected abstract Single<Response<ResponseBody>> callApi(
      Map<String, String> map,
      String titleString);

  /**
   * The cache policy that should be used.
   *
   * @return the currently in use cache policy
   */
  protected abstract ResponseMapper<T> getCachePolicy();

  /**
   * @return the key that should be used to identify data in the cache.
   */
  protected abstract String getCacheKey();

  /**
   * Provides a map of the common headers for network calls
   *
   * @param authToken the token to be included in the header
   * @return a Map<String, String> intended for network calls
   */
  private Map<String, String> buildHeaders(AuthToken authToken) {
    // buildHeaders adds to the map returned by bearerAuth, so that map must accept put.
    Map<String, String> headers = headerProvider.bearerAuth(authToken.getAccessToken());
    String etag = getEtag();
    // With no stored ETag the request is unconditional, so the first fetch for a cache key always
    // asks for full content.
    if (etag != null) {
      headers.put("If-None-Match", etag);
    }
    return headers;
  }

  /**
   * Only a NewContentCacheableResource carries a new ETag. Any other response leaves the stored
   * ETag unchanged.
   */
  private void storeEtag(CacheableResource<T> response) throws Exception {
    if (response instanceof NewContentCacheableResource) {
      String eTag = ((NewContentCacheableResource<T>) response).getETag();
      // The ETag is stored under getCacheKey(), so resources returning the same key share one
      // ETag.
      etagCache.put(getCacheKey(), eTag);
    }
  }

  /**
   * Returns a source that provides the required headers for network calls
   *
   * @return a source that provides a map of the required headers
   */
  public Observable<Map<String, String>> requestHeaders() {
    return createRequest().map(this::buildHeaders);
  }

  /**
   * The end result of this resource.
   *
   * @return the resulting response
   */
  protected Single<CacheableResource<T>> fetchResult() {
    // Headers come first, so the stored ETag is read before the call. storeEtag runs last, on the
    // result produced through getCachePolicy().
    return requestHeaders()
        .flatMapSingle(this::fetchRemote)
        .compose(getCachePolicy())
        .take(1L)
        .singleOrError()
        .doOnSuccess(this::storeEtag);
  }

  /**
   * buildHeaders treats a null result as no stored ETag.
   */
  private String getEtag() {
    return etagCache.get(getCacheKey());
  }

  private SingleSource<Response<ResponseBody>> fetchRemote(Map<String, String> map) throws Exception {
    // The LabeledItem field named scheduler supplies titleString.
    return callApi(map, scheduler.getTitle());
  }
}
