package app.inventory

/**
 * The kind of an inventory item. A type code that none of the objects stands for keeps its raw
 * value in UnknownStatus.
 */
sealed class ItemStatus {
    object Hidden : ItemStatus()
    object Available : ItemStatus()
    object SoldOut : ItemStatus()
    object Expired : ItemStatus()
    object Pending : ItemStatus()

    data class UnknownStatus(val rawValue: String) : ItemStatus()
}
