/*
 * Holds one entitlement card's text views and fills them from an EntitlementCarouselItem. bind
 * calls four helpers, and each one owns a single part of the card: the label, the valid-until
 * date, the remaining uses and the guest text.
 */
package app.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entitlement.EntitlementCarouselItem
import app.resources.getFormattedString
import app.resources4.StringResources

class EntitlementViewHolder(
    baseView: View,
    private val entitlement: TextView,
    private val date: TextView,
    private val guestAccessInformation: TextView,
    private val availability: TextView,
    private val availabilityCaption: TextView,
    private val unlimitedCaption: TextView
) : RecyclerView.ViewHolder(baseView) {

    private fun updateAvailability(isUnlimited: Boolean, remaining: Int) {
        // Both branches set all three visibilities, because a recycled holder may still show the
        // previous item's state. Unlimited hides the count and its caption and shows only the
        // unlimited caption.
        if (isUnlimited) {
            unlimitedCaption.visibility = View.VISIBLE
            availability.visibility = View.GONE
            availabilityCaption.visibility = View.GONE
        } else {
            // Example: remaining 3 shows "3" with its caption beside it.
            availability.text = remaining.toString()
            unlimitedCaption.visibility = View.GONE
            availability.visibility = View.VISIBLE
            availabilityCaption.visibility = View.VISIBLE
        }
    }

    private fun updateEntitlementLabel(isDeluxe: Boolean) {
        val entitlementLabelId = if (isDeluxe) StringResources.deluxe else StringResources.standard
        entitlement.text = itemView.context.getString(entitlementLabelId)
    }

    private fun setGuestAccessInfo(guestAccessInformation: String) {
        this.guestAccessInformation.text = guestAccessInformation
    }

    private fun bindValidDate(entitlementCarouselItem: EntitlementCarouselItem) {
        // validUntil is passed as the format argument of the validUntil string resource.
        date.text = itemView.context.getFormattedString(
            StringResources.validUntil,
            entitlementCarouselItem.validUntil
        )
    }

    fun bind(entitlementCarouselItem: EntitlementCarouselItem) {
        updateEntitlementLabel(entitlementCarouselItem.isDeluxe)
        bindValidDate(entitlementCarouselItem)
        updateAvailability(entitlementCarouselItem.isUnlimited, entitlementCarouselItem.remaining)
        setGuestAccessInfo(entitlementCarouselItem.guestAccessInformation)
    }


}
