/*
 * Contract for turning a page's map data, inventory data and facility list into the page elements
 * shown, with a no-op source that yields nothing.
 */
package app.inventory.ui

import app.list.PageElement
import com.rallazo.app.ui.lounge_details.view.FacilityUIModel
import app.ui.map.MapInventoryData
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel

interface PageElementSource {

    /**
     * Ensure pageElements are stable: implement hashCode, equals matcher
     */
    fun createPageElements(data: Data): List<PageElement>

    /**
     * mapInventoryData may be null; the other two fields are required.
     */
    data class Data(
        val mapInventoryData: MapInventoryData?,
        val inventoryData: InventoryDetailsViewModel.Data,
        val facilities: List<FacilityUIModel>
    )

    object EmptyPageElementSource : PageElementSource {
        override fun createPageElements(data: Data): List<PageElement> = emptyList<PageElement>()
    }
}
