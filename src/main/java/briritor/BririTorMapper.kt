/*
 * Turns an Entitlement and optional guest text into a BririTorViewModel of display strings,
 * reading localized text through the application context.
 */
package briritor

import android.app.Application
import app.inventory.Entitlement
import app.resources.ResourceUtils
import com.rallazo3.R
import javax.inject.Inject

class BririTorMapper @Inject constructor(private val context: Application) {

    /**
     * Unlimited gives an empty string, more than 99 the capped resource text, otherwise the number
     * itself: 150 gives the cap text, 42 gives "42".
     */
    private fun visitsLabel(visits: Int, unlimited: Boolean): String {
        return when {
            unlimited -> ""
            visits > 99 -> context.getString(R.string.allocation_visits_remaining_99)
            else -> visits.toString()
        }
    }

    fun createModel(entitlement : Entitlement, guests : String?) : BririTorViewModel {

        val visitsRemainingLabel = if(entitlement.isUnlimited) context.getString(R.string.allocation_unlimitedvisitsremaining) else context.getString(R.string.account_entitlement_visit_remaining_plural)
        // Null or empty guests yield an empty label instead of a formatted one.
        val guestLabel = if(guests.isNullOrEmpty()) "" else ResourceUtils.getFormattedString(context, R.string.allocation_free_guests_plural, guests)

        // Used and pending counts pass false, so they are never blanked as unlimited.
        return BririTorViewModel(
            visitsRemaining = visitsLabel(entitlement.remaining, entitlement.isUnlimited),
            visitsRemainingLabel = visitsRemainingLabel,
            guestVisitsLabel = guestLabel,
            visitsUsed = visitsLabel(entitlement.used, false),
            visitsPending = visitsLabel(entitlement.pending, false)
        )
    }

    companion object {

    }
}
