/*
 * Serves bookmarks from a remote API behind the RouteService interface: findRoute deletes a
 * bookmark, listRoutes fetches all bookmarks and loadRouteDetails adds one and yields its new id.
 * Each request carries the current auth header from the token authenticator as a one-entry map.
 * The header is read when the method is called, because the map is built eagerly as an argument.
 * Response DTOs become domain objects through a BookmarkMapper that this class creates for itself.
 */
package app.auth6

import api.service.RouteService
import app.auth5.TokenAuthenticator
import app.inventory.Bookmark
import app.inventory.BookmarkId
import app.inventory.ItemType
import app.network.BookmarksApi
import app.visit.BookmarkMapper
import com.rallazo.api.dto.BookmarkDto
import com.rallazo.api.dto.BookmarkLoungePostTransaction
import com.rallazo.api.dto.BookmarkOfferPostTransaction
import com.rallazo.api.dto.BookmarkResponseDto
import com.rallazo.api.dto.DtoMarker
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class BookmarksRepositoryImpl
@Inject
constructor(
    private val bookmarksApi: BookmarksApi,
    private val apiTokenService: TokenAuthenticator
) : RouteService {

    private val bookmarkMapper = BookmarkMapper()

    override fun findRoute(bookmark: Bookmark): Completable {
        // A bookmark without a bookmarkId has nothing to delete on the server, so the method
        // completes at once and sends no request.
        return bookmark.bookmarkId?.let {
            bookmarksApi.deleteBookmark(
                mapOf(apiTokenService.getCurrentHeader()),
                it
            )
        } ?: Completable.complete()
    }

    override fun listRoutes(): Single<List<Bookmark>> {
        return bookmarksApi
            .getBookmarks(mapOf(apiTokenService.getCurrentHeader()))
            .map { mapBookmarks(it) }
    }

    override fun loadRouteDetails(bookmark: Bookmark): Maybe<BookmarkId> {
        // Only lounge and offer items can be posted. For any other item type toBookmarkDto returns
        // null, and the result is an empty Maybe with no network call.
        val postcard = toBookmarkDto(bookmark) ?: return Maybe.empty()

        // The response is reduced to its BookmarkId and then converted to a Maybe, so the posted
        // case and the skipped case share one return type.
        return bookmarksApi
            .addBookmark(
                mapOf(apiTokenService.getCurrentHeader()),
                postcard
            )
            .map { mapBookmarkDetail(it) }
            .toMaybe()
    }

    private fun toBookmarkDto(bookmark: Bookmark?): DtoMarker? {
        // A null bookmark gives a null itemType and falls to the else branch, which is why
        // bookmark can be used as non-null in the first two branches.
        return when (bookmark?.itemType) {
            ItemType.Lounge -> BookmarkLoungePostTransaction(bookmark.itemId)
            ItemType.Offer -> BookmarkOfferPostTransaction(bookmark.itemId)
            else -> null
        }
    }

    private fun mapBookmarks(bookmarkDtoList: List<BookmarkDto>): List<Bookmark> {
        return bookmarkDtoList.map { bookmarkMapper.mapBookmark(it) }
    }

    private fun mapBookmarkDetail(bookmarkResponseDto: BookmarkResponseDto): BookmarkId =
        bookmarkMapper.mapBookmarkResponse(bookmarkResponseDto)
}
