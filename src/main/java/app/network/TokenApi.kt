package app.network

import app.auth.TokenDto
import auth.token2.TokenExchangeRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * OAuth token endpoint: user and client-credentials grants posted as a form to the path the caller
 * passes, revocation of a token, and the token exchange.
 */
interface TokenApi {

    @FormUrlEncoded
    @POST
    fun getUserToken(
        @HeaderMap headers: Map<String, String>,
        @Url path: String,
        @FieldMap form: Map<String, String>
    ): Single<TokenDto>

    @FormUrlEncoded
    @POST
    fun getClientToken(
        @HeaderMap headers: Map<String, String>,
        @Url path: String,
        @FieldMap form: Map<String, String>
    ): Observable<TokenDto>

    @DELETE("oauth/v1/token/{token}")
    fun deleteToken(
        @HeaderMap headers: Map<String, String>,
        @Path("token") token: String
    ): Completable

    @POST("oauth/v1/token/exchange")
    fun exchangeToken(@Body request: TokenExchangeRequest): Single<auth.token2.TokenDto>
}
