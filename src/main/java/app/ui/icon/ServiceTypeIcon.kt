/*
 * Picks the icon resource shown for an item's status: five statuses are matched by name, each to a
 * named entry of IconRes.
 */
package app.ui.icon

import androidx.annotation.StringRes
import app.inventory.ItemStatus
import app.inventory.navigation.IconRes

/**
 * Any status without its own branch gets IconRes.fallback.
 */
@StringRes
fun ItemStatus.toIconRes() = when(this){
    ItemStatus.Expired -> IconRes.expired
    ItemStatus.Available -> IconRes.available
    ItemStatus.SoldOut -> IconRes.soldOut
    ItemStatus.Pending -> IconRes.pending
    ItemStatus.Hidden -> IconRes.hidden
    else -> IconRes.fallback
}
