package app.inventory

/**
 * Equal only when both id and type match, so the same id under two item types gives two distinct
 * entries.
 */
class BookmarkItem(
    override val itemId: String,
    override val itemType: ItemType
) : Identifiable {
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
