/*
 * Rewrites requests that carry a Language header: the header is removed, and a languageCode query
 * parameter taken from the injected provider's title is appended to the URL. Requests without the
 * header pass through unchanged.
 */
package app.network

import app.time.LabeledItem
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class LocaleHeaderInterceptor @Inject constructor(
    private val localeProvider: LabeledItem
) : Interceptor {

    private fun hasNoLanguageHeader(request: Request) =
        request.header("Language") == null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (hasNoLanguageHeader(request)) {
            return chain.proceed(request)
        }

        // The header's own value is never read. Only its presence matters, and the language comes
        // from the provider.
        val languageCode: String = localeProvider.title
        val urlWithQueryParam = addLanguageQuery(request, languageCode)

        return chain.proceed(
            request
                .newBuilder()
                .removeHeader("Language")
                .url(urlWithQueryParam)
                .build()
        )
    }

    private fun addLanguageQuery(request: Request, languageCode: String): HttpUrl {
        return request.url
            .newBuilder()
            .addQueryParameter("languageCode", languageCode)
            .build()
    }
}
