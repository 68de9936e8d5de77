/*
 * Adds an auth header to outgoing OkHttp requests that carry a "Token" marker header. It does this
 * as an interceptor before sending, and again as an authenticator when OkHttp asks for a retried
 * request after an auth challenge. Both paths get the header name and value from getCurrentHeader
 * and replace the marker with them. That lookup blocks the calling thread on the persisted token
 * source and falls back to the in-memory store if that source errors. A blank value raises
 * MissingTokenException instead of sending the request.
 */
package app.auth5

import app.auth2.AuthHeaderFactory
import app.auth4.UserTokenStorage
import app.config5.Contract
import app.profile4.AuthToken
import com.rallazo.domain.executor.MissingTokenException
import java.io.IOException
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator @Inject constructor(
    private val tokenHeaderFactory: AuthHeaderFactory,
    private val userTokenStorage: UserTokenStorage,
    private val memoryTokenStorage: Contract
) : Authenticator, Interceptor {

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        // Returning null makes OkHttp give up on the challenge, so only requests marked with
        // "Token" are retried.
        if (hasNoTokenHeader(request)) return null
        val labeledValue = getCurrentHeader()

        val headerName: String = labeledValue.first
        val headerValue: String = labeledValue.second

        // getCurrentHeader yields ("", "") when both stores fail or produce no headers, so a blank
        // value means no token could be found.
        if (headerValue.isBlank()) {
            throw MissingTokenException()
        }

        // The marker is dropped so it is not sent along with the real auth header.
        return request.newBuilder()
            .removeHeader("Token")
            .addHeader(headerName, headerValue)
            .build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without the marker are sent unchanged.
        if (hasNoTokenHeader(request)) return chain.proceed(request)
        val labeledValue = getCurrentHeader()

        val headerName: String = labeledValue.first
        val headerValue: String = labeledValue.second

        if (headerValue.isBlank()) {
            throw MissingTokenException()
        }

        return chain.proceed(
            request.newBuilder()
                .removeHeader("Token")
                .addHeader(headerName, headerValue)
                .build()
        )
    }

    /**
     * Blocks until the persisted token source emits and returns its consumerNumber, not the access
     * token. Storage errors are rethrown by blockingFirst, with no fallback to memory.
     */
    fun getCurrentToken(): String =
        userTokenStorage.retrieveToken().map(::extractTokenValue).blockingFirst()

    // The last header built for the current token wins; an empty pair means no token was available.
    fun getCurrentHeader(): Pair<String, String> {
        var returnHeader = Pair("", "")
        // Any failure, such as both sources erroring or the stream ending empty, is turned into an
        // empty map.
        val map = try {
            // If the persisted source errors, the in-memory store's source is used instead.
            userTokenStorage.retrieveToken().onErrorResumeNext(memoryTokenStorage.retrieveToken())
                .map(::fetchTokenHeaders)
                .blockingFirst() as Map<*, *>
        } catch (ex: Exception) {
            mapOf<String, String>()
        }
        for ((key, value) in map) {
            returnHeader = Pair((key as String), (value as String))
        }
        return returnHeader
    }

    private fun fetchTokenHeaders(token: AuthToken): Map<String, String> {
        return tokenHeaderFactory.bearerAuth(token.accessToken)
    }

    /**
     * The "Token" header only marks requests that need auth; its own value is never read.
     */
    private fun hasNoTokenHeader(request: Request) =
        request.header("Token") == null

    companion object {
        private fun extractTokenValue(token: AuthToken): String {
            return token.consumerNumber
        }
    }
}
