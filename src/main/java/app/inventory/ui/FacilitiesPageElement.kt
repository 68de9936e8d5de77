/*
 * Page element holding a facility list, compared by that list because it is a data class.
 */
package app.inventory.ui

import app.list.PageElement
import com.rallazo.app.ui.lounge_details.view.FacilityUIModel

data class FacilitiesPageElement(
    val facilities: List<FacilityUIModel>
) : PageElement() {

    /**
     * With 5 facilities, count 3 gives the first 3 and count 8 gives all 5.
     */
    fun takeFacilities(count: Int): List<FacilityUIModel> {
        val total = facilities.size
        return when {
            total > count -> facilities.slice(0 until count)
            total <= count -> facilities
            else -> emptyList()
        }
    }
}
