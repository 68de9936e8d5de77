package app.network

import io.reactivex.Completable
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/**
 * Member records: deleting the member of a consumer number.
 */
interface MemberRetrofitApi {

    @DELETE("members/v1/members/{consumerNumber}")
    fun deleteMember(
        @HeaderMap headers: Map<String, String>,
        @Path("consumerNumber") consumerNumber: String
    ): Completable
}
