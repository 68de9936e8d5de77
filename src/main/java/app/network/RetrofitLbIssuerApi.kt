package app.network

import com.rallazo.api.dto.IssuerDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/**
 * The card issuer for a country, asked with the member's header and token.
 */
interface RetrofitLbIssuerApi {

    @GET("issuer/v1/issuers")
    fun getIssuer(
        @HeaderMap headers: Map<String, String>,
        @Query("accessToken") accessToken: String,
        @Query("countryCode") countryCode: String
    ): Single<IssuerDto>
}
