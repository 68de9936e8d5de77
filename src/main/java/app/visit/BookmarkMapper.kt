/*
 * Converts API bookmark DTOs into Bookmark objects, each marked SyncState.SYNC, and turns a
 * bookmark response into a BookmarkId.
 */
package app.visit

import app.inventory.Bookmark
import app.inventory.BookmarkId
import app.inventory.SyncState
import com.rallazo.api.dto.BookmarkDto
import com.rallazo.api.dto.BookmarkResponseDto

class BookmarkMapper {
    fun mapBookmark(bookmarkDto: BookmarkDto): Bookmark {
        return Bookmark(
            bookmarkDto.bookmarkId,
            bookmarkDto.itemId,
            bookmarkDto.itemType,
            bookmarkDto.creationDate,
            SyncState.SYNC
        )
    }

    /**
     * The id comes from the response's favouriteId field.
     */
    fun mapBookmarkResponse(bookmarkResponseDto: BookmarkResponseDto): BookmarkId{
        return BookmarkId(bookmarkResponseDto.favouriteId)
    }

}
