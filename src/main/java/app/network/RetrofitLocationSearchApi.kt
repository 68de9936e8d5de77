package app.network

import app.amenity.LocationDto
import io.reactivex.Single
import location.search.dto.AccurateLocationSearchDto
import location.search.dto.NearestLocationSearchDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Location search by coordinates; the caller passes the whole path with its query.
 */
interface RetrofitLocationSearchApi {

    @POST
    fun searchAccurate(
        @Body search: AccurateLocationSearchDto,
        @Url url: String
    ): Single<List<LocationDto>>

    @POST
    fun searchNearest(
        @Body search: NearestLocationSearchDto,
        @Url url: String
    ): Single<List<LocationDto>>
}
