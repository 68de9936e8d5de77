/*
 * Produces the guest-access text for carousel cards. For subscriptions, it looks up a prepared
 * string by currency code. For allocations, it picks a localized message from free-guest,
 * shared-allowance and guest-entitlement fields in a fixed priority order.
 */
package app.entitlement

import android.app.Application
import app.inventory.Allocation
import app.resources4.R
import app.subscription.GuestAccessInformation
import javax.inject.Inject

internal class GuestAccessInformationBuilder @Inject constructor(
    private val application: Application
) {
    fun findAccessInformation(
        currencyCode: String?,
        guestAccessInformationList: List<GuestAccessInformation>
    ): String {
        // Takes the first entry whose currency code equals the given one; a null code matches
        // entries whose code is also null. No match gives "".
        return guestAccessInformationList.firstOrNull { e -> e.currencyCode == currencyCode }?.value.orEmpty()
    }

    fun describeAllocation(allocation: Allocation): String {
        // A null or non-numeric value becomes null and skips the free-guests branch.
        val freeGuests = allocation.freeGuestsPerExperience?.toLongOrNull()
        // Branch order sets priority. Free guests "3" shows the free-guests label with "3" even
        // when the allowance is shared, while "0" falls through to the shared check.
        return when {
            freeGuests != null && freeGuests > 0 -> {
                application.getString(R.string.guest_access_can_access_with_number_of_free_guests_label, freeGuests.toString())
            }

            allocation.isSharedMemberGuestAllowance -> {
                application.getString(R.string.guest_access_shared_entitlement_summary)
            }

            allocation.guestEntitlement.remaining > 0 -> {
                // The unlimited flag is only consulted when remaining is positive.
                if (allocation.guestEntitlement.isUnlimited) {
                    application.getString(R.string.guest_access_unlimited_guest_label)
                } else {
                    application.getString(R.string.guest_access_can_access_for_label, allocation.guestEntitlement.remaining.toString())
                }
            }

            // Exactly 0 gives the "not available" label; any negative count reaches the else
            // branch and gives "".
            allocation.guestEntitlement.remaining == 0 -> {
                application.getString(R.string.guest_access_premium_not_available_label)
            }

            else -> ""
        }
    }
}
