/*
 * Pairs an item id with its type and exposes both through Identifiable, returning the type as the
 * details.
 */
package app.inventory

class BookmarkItem(
    private val itemId: String,
    val itemType: ItemType
) : Identifiable {
    override fun getItemId(): String = itemId

    override fun getDetails(): ItemType = itemType

    /**
     * Two items are equal only when both id and type match, so the same id under another type
     * counts as distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkItem) return false

        if (itemId != other.itemId) return false
        if (itemType != other.itemType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + itemType.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookmarkItem(itemId=$itemId, itemType=$itemType)"
    }
}
