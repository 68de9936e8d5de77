package app.network

import com.rallazo.api.dto.BookmarkDto
import com.rallazo.api.dto.BookmarkResponseDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The member's bookmarks (favourite lounges and offers).
 */
interface BookmarksApi {

    @GET("consumer/v1/favourites")
    fun getBookmarks(@HeaderMap headers: Map<String, String>): Single<List<BookmarkDto>>

    /**
     * The body is declared as Any so that Gson writes the fields of the bookmark's own class.
     */
    @POST("consumer/v1/favourites")
    fun addBookmark(
        @HeaderMap headers: Map<String, String>,
        @Body bookmark: Any
    ): Single<BookmarkResponseDto>

    @DELETE("consumer/v1/favourites/{bookmarkId}")
    fun deleteBookmark(
        @HeaderMap headers: Map<String, String>,
        @Path("bookmarkId") bookmarkId: Int
    ): Completable
}
