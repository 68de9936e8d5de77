/*
 * Both calls take the caller's full header map; the profile read is a Single, while the consent
 * update replies with a Maybe of String.
 */
package app.network

import consumer.dto.ProfileDto
import consumer.dto.UserCommunicationConsentDto
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT

/**
 * The signed-in consumer's profile and communication consent.
 */
interface RetrofitUserApi {

    /**
     * Emits the parsed profile once, or fails on an HTTP error status.
     */
    @GET("consumer/v1/profile")
    fun getProfile(@HeaderMap headers: Map<String, String>): Single<ProfileDto>

    /**
     * The consent DTO is the request body, sent with a PUT to the profile's consent path.
     */
    @PUT("consumer/v1/profile/communication-consent")
    fun updateCommunicationConsent(
        @HeaderMap headers: Map<String, String>,
        @Body consent: UserCommunicationConsentDto
    ): Maybe<String>
}
