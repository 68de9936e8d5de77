/*
 * Retrofit endpoint that fetches the consumer's visit history as a single RxJava emission of DTOs.
 */
package visit;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import com.rallazo.api.dto.VisitHistoryDto;
import io.reactivex.Single;

import java.util.List;

public interface VisitsApi {
    @Headers("Token: true")
    @GET("/rallazo/v1/consumer/visits")
    Single<List<VisitHistoryDto>> getVisits();
}
