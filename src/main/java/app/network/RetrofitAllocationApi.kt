/*
 * Retrofit call returning an Observable, which emits the parsed allocation once and then
 * completes.
 */
package app.network

import app.allocation.dto.RealtimeAllocationDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/**
 * The member's current allocation of visits and entitlements.
 */
interface RetrofitAllocationApi {

    /**
     * The caller supplies every header and the locale, which is sent as a query parameter.
     */
    @GET("rallazo/v1/consumer/allocation")
    fun getAllocation(
        @HeaderMap headers: Map<String, String>,
        @Query("locale") locale: String
    ): Observable<RealtimeAllocationDto>
}
