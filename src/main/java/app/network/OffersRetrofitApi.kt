/*
 * Each call is a Retrofit request whose headers come whole from the caller's map, and each returns
 * a Single that emits once or fails.
 */
package app.network

import com.rallazo.api.dto.DeviceTransactionDto
import com.rallazo.api.dto.TokenValidityDto
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Offer tokens of a device and the offer codes redeemed on it.
 */
interface OffersRetrofitApi {

    /**
     * The device id fills the path segment; the Single emits the parsed list of token entries, or
     * fails on a non-2xx status.
     */
    @GET("offers/v1/devices/{deviceId}/tokens")
    fun getOfferTokens(
        @HeaderMap headers: Map<String, String>,
        @Path("deviceId") deviceId: String
    ): Single<List<TokenValidityDto>>

    /**
     * Wrapping in Response means an HTTP error status is emitted rather than failing the Single,
     * so the caller must check the code itself; Void means no body is read.
     */
    @POST("offers/v1/device-transactions")
    fun postDeviceTransaction(
        @HeaderMap headers: Map<String, String>,
        @Body transaction: DeviceTransactionDto
    ): Single<Response<Void>>
}
