package app.network

import app.auth4.LogoutEventBus
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class UnauthorizedInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        // A 401 triggers a token-expiry logout, and the response is still returned to the caller
        // unchanged. A 401 to a Basic-authorised request (the token endpoint: a refused password)
        // expires no member's token: the caller's own error answers it.
        if (response.code == 401 && request.header("Authorization")?.startsWith("Basic") != true) {
            LogoutEventBus.logout(LogoutEventBus.LogoutCause.TOKEN_EXPIRY)
        }
        return response
    }

    companion object
}
