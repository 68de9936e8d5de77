/*
 * Classifies a carousel element's type label into a LoungeType, ignoring case.
 */
package app.mapper2

import app.solmerix.LoungeType
import java.util.Locale
import javax.inject.Inject

class CarouselElementTypeDtoMapper @Inject constructor() {

    fun toCarouselElementType(stringValue: String?): LoungeType {
        if (stringValue == null) return LoungeType.UNKNOWN

        // Matching uses the lowercased label, so "DeluxeLounge" becomes DELUXE_LOUNGE; null or any
        // other label yields UNKNOWN.
        return when (stringValue.lowercase(Locale.getDefault())) {
            "deluxelounge" -> LoungeType.DELUXE_LOUNGE
            "offer" -> LoungeType.OFFER
            "lounge" -> LoungeType.LOUNGE
            else -> LoungeType.UNKNOWN
        }
    }
}
