/*
 * Rewrites the host of each outgoing request to the host parsed from a subclass-supplied URL
 * string. Scheme, port, path and query are left as they are. If no usable host can be found, the
 * request passes through unchanged.
 */
package app.di3

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that can rewrite the host of the URL
 */
abstract class HostInterceptor : Interceptor {

    private fun Request.withHost(host: String): Request {
        val url = url
            .newBuilder()
            .host(host)
            .build()
        return newBuilder()
            .url(url)
            .build()
    }

    /**
     * Must return a full URL, not a bare host. A value without a scheme fails toHttpUrlOrNull, and
     * then no rewrite happens.
     */
    abstract fun getHostName() : String?

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val baseUrlString = getHostName() ?: return chain.proceed(request)

        // An unparseable string is skipped silently rather than failing the call.
        val host: String = baseUrlString.parseHost() ?: return chain.proceed(request)

        return chain.proceed(request.withHost(host))
    }

    private fun String.parseHost(): String? {
        return this
            .toHttpUrlOrNull()
            ?.host
    }
}
