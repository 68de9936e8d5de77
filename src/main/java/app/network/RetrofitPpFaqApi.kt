package app.network

import com.rallazo.api.dto.faq.TopFaqWrapper
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/**
 * The FAQ content of a portal landing page, found by its title under a content item id.
 */
interface RetrofitPpFaqApi {

    @GET("content/v1/faqs")
    fun getFaqs(
        @HeaderMap headers: Map<String, String>,
        @Query("title") portalLayoutLandingTitle: String,
        @Query("itemId") itemId: String
    ): Observable<TopFaqWrapper>
}
