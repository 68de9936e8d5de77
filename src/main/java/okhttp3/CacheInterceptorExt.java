package okhttp3;

import java.io.IOException;
import java.util.Iterator;

/**
 * Keeps "not found" answers out of an HTTP cache, so an image that appears later is fetched again.
 */
public final class CacheInterceptorExt {

    private CacheInterceptorExt() {
    }

    /**
     * An interceptor that, after a 404 response, removes the entry for the request's URL from the
     * given cache.
     */
    public static Interceptor avoidCacheFor404response(final Cache cache) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                if (response.code() == 404) {
                    // The cache commits its entry once the body has been read to the end, so the
                    // body is read here first and handed on as a copy.
                    ResponseBody body = response.body();
                    if (body != null) {
                        MediaType contentType = body.contentType();
                        byte[] bytes = body.bytes();
                        response = response.newBuilder().body(ResponseBody.create(bytes, contentType)).build();
                    }
                    String url = request.url().toString();
                    Iterator<String> urls = cache.urls();
                    while (urls.hasNext()) {
                        if (url.equals(urls.next())) {
                            urls.remove();
                        }
                    }
                }
                return response;
            }
        };
    }
}
