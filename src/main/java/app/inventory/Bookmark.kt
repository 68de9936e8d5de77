/*
 * Holds one bookmarked item with its optional server id, item reference, creation date and sync
 * state, compared by value over those five fields; the item type is derived from the stored type
 * name.
 */
package app.inventory

import java.util.Date

class Bookmark(
    var bookmarkId : Int? = null,
    val itemId: String? = null,
    val itemTypeName: String? = null,
    val creationDate: Date? = null,
    var status: SyncState = SyncState.UNKNOWN
){
    /**
     * Computed once at construction; any exception from the lookup yields UNKNOWN rather than
     * failing construction.
     */
    val itemType = try { ItemType.valueOf(itemTypeName ?: ItemType.UNKNOWN.value) } catch (e: Exception) { ItemType.UNKNOWN }

    fun needsSync() = status == SyncState.TO_BE_ADDED || status == SyncState.SYNC

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bookmark) return false

        if (bookmarkId != other.bookmarkId) return false
        if (itemId != other.itemId) return false
        if (itemTypeName != other.itemTypeName) return false
        if (creationDate != other.creationDate) return false
        if (status != other.status) return false

        return true
    }

    /**
     * bookmarkId and status are mutable and feed the hash, so changing either while the bookmark
     * is in a hash set or is a map key loses it there.
     */
    override fun hashCode(): Int {
        var result = bookmarkId?.hashCode() ?: 0
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (itemTypeName?.hashCode() ?: 0)
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "Bookmark(bookmarkId=$bookmarkId, itemId=$itemId, itemType=$itemTypeName, creationDate=$creationDate, status=$status)"
    }


}
