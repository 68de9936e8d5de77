/*
 * Builds the ordered list of page elements for an offer: a title, an offer-title row, map elements
 * and a conditions row, each added only when its data is present. The finished list is passed
 * through decorateAllExceptLast with the default preset.
 */
package offer.details

import android.app.Application
import app.airport2.LoungeData
import app.inventory.ui.MapLocationElementFactory
import app.inventory.ui.PageElementSource
import app.list.LoungeTitlePageElement
import app.list.PageElement
import app.list.SimpleItemPageElement
import app.list.decorateAllExceptLast
import app.ui.map.MapInventoryData
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel
import com.rallazo3.R
import offerdetails.OfferDetailsModel
import presets.DefaultPresets
import java.util.Locale
import javax.inject.Inject

class InventoryDetailsPageBuilder @Inject constructor(
    private val application: Application,
    private val titlePageElementFactory: LoungeTitlePageElement.LoungeTitleFactory,
    private val mapInventoryDetailsPageElementFactory: MapLocationElementFactory
) {

    /**
     * A null offer yields an empty list, and the title element is skipped when the factory returns
     * null.
     */
    fun buildElements(offer: OfferDetailsModel?): List<PageElement> {
        if (offer == null) return emptyList()

        val titlePageElement = titlePageElementFactory.fromTicket(offer, application)

        val pageElements = mutableListOf<PageElement>()
        titlePageElement?.let { pageElements.add(it) }

        offer.offerTitle?.let {
            if (it.isNotBlank()) {
                // The label is lowercased and then capitalized in the default locale, so a
                // resource reading "OFFER DETAILS" would show as "Offer details".
                val locale = Locale.getDefault()
                pageElements.add(
                    SimpleItemPageElement(
                        application.getString(R.string.inventory_details).lowercase(locale)
                            .capitalize(locale),
                        it
                    )
                )
            }
        }
        val mapInventoryData = MapInventoryData(offer.airport, offer.outletDetail)
        // Map elements are added only for a non-blank outletDetail; a null or blank value adds
        // nothing.
        offer.outletDetail?.let {
            if (it.isNotBlank())
                pageElements.addAll(
                    mapInventoryDetailsPageElementFactory.createPageElements(
                        PageElementSource.Data(
                            mapInventoryData,
                            InventoryDetailsViewModel.Data(LoungeData(offer.airport, null, null)),
                            emptyList()
                        )
                    )
                )
        }
        val highlights = joinHighlights(offer)
        if (highlights.isNotBlank()) pageElements.add(
            SimpleItemPageElement(
                application.getString(R.string.inventory_conditions),
                highlights
            )
        )
        return pageElements.decorateAllExceptLast(DefaultPresets.defaultPreset)
    }



    /**
     * Puts each highlight on its own line and trims both ends. An empty list gives "", which skips
     * the conditions row. For example, ["Free drink", "Valid 2h "] gives "Free drink\nValid 2h".
     */
    private fun joinHighlights(model: OfferDetailsModel): String {
        return model.offerHighlights.joinToString(separator = "\n").trim()
    }
}
