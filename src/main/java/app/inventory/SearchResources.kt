/*
 * Maps each visit outcome to a drawable resource for its icon and, for some outcomes, a string
 * resource for a section header.
 */
package app.inventory

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rallazo3.R

@DrawableRes fun VisitOutcome.iconFor() = when (this) {
    VisitOutcome.Allowed -> R.drawable.ic_airplane
    VisitOutcome.Denied -> R.drawable.ic_city
    VisitOutcome.Expired -> R.drawable.ic_rail
    VisitOutcome.Pending -> R.drawable.ic_ferry
    is VisitOutcome.Unrecognized -> R.drawable.ic_location_circled
}

@StringRes fun VisitOutcome.headerFor(): Int? {
    // Denied, Unrecognized and any other outcome not listed get no header and return null.
    return when (this) {
        VisitOutcome.Allowed -> R.string.search_header_airports
        VisitOutcome.Expired -> R.string.search_header_rail
        VisitOutcome.Pending -> R.string.search_header_ferry
        else -> null
    }
}
