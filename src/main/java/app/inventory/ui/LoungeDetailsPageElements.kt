/*
 * Builds the lounge details page as one flat list made of two ordered groups that all draw on the
 * same data. The first group holds the entitlement elements, the lounge title if one is produced,
 * the pre-book elements and the visit ratings. The second holds visit charges, facilities, user
 * photos, a ready-to-order element, location elements and text items for conditions and additional
 * information. Optional items appear only when their source data is non-empty or non-blank, so a
 * missing lounge still leaves whatever the delegated sources return.
 */
package app.inventory.ui

import android.app.Application
import app.list.LoungeTitlePageElement
import app.list.PageElement
import app.list.SimpleItemPageElement
import app.list.decorate
import app.list.decorateAllExceptLast
import app.list.decorateLast
import app.list.textImagePageElement
import com.rallazo3.R
import presets.DefaultPresets.cappedPreset
import presets.DefaultPresets.defaultPreset

class LoungeDetailsPageElements(
    private val application: Application,
    private val loungeTitlePageElementFactory: LoungeTitlePageElement.LoungeTitleFactory,
    private val locationTitlePageElementFactory: PageElementSource,
    private val visitChargeElementPageElementFactory: PageElementSource,
    private val preBookPageElementFactory: PageElementSource,
    private val userPhotosPageElementFactory: PageElementSource,
    private val entitlementElementPageElementFactory: PageElementSource,
    private val visitRatingsPageElementFactory: PageElementSource
) : PageElementSource {

    override fun createPageElements(data: PageElementSource.Data): List<PageElement> {
        val lounge = data.inventoryData.loungeData.lounge
        val loungeTitle = loungeTitlePageElementFactory.fromLoungeData(data.inventoryData.loungeData, application)
        val loungeAdditional = data.inventoryData.loungeData.lounge?.ready2Order
        val conditions = lounge?.conditions
        val additional = lounge?.additional

        // The entitlement elements pass through decorateLast on their own before they join the
        // first group, and that whole group then passes through decorateLast again.
        val entitlementElements = entitlementElementPageElementFactory.createPageElements(data).decorateLast(defaultPreset)

        // The two groups are flattened in order. The second group passes through
        // decorateAllExceptLast with cappedPreset, and the ready-to-order element is also
        // decorated with cappedPreset on its own.
        return listOf(
            (entitlementElements + listOfNotNull(loungeTitle) + preBookPageElementFactory.createPageElements(data) + visitRatingsPageElementFactory.createPageElements(data)).decorateLast(defaultPreset),
            (
                visitChargeElementPageElementFactory.createPageElements(data) +
                    (if (data.facilities.isNotEmpty()) {
                        // A single element holds the whole facilities list.
                        listOf(FacilitiesPageElement(data.facilities))
                    } else {
                        emptyList()
                    }) +
                    userPhotosPageElementFactory.createPageElements(data) +
                    (if (!loungeAdditional.isNullOrBlank()) {
                        // ready2Order is only tested for being non-blank; the element shows a
                        // fixed string resource, not its text.
                        listOf(
                            application.textImagePageElement(R.drawable.ready_2_order) {
                                textRes = R.string.inventoryDetailsReady2Order_text
                            }.decorate(cappedPreset)
                        )
                    } else {
                        emptyList()
                    }) +
                    locationTitlePageElementFactory.createPageElements(data) +

                    (if (!conditions.isNullOrBlank()) {
                        val description = application.getString(R.string.inventory_conditions)
                        listOf(SimpleItemPageElement(description, conditions))
                    } else {
                        emptyList()
                    }) +
                    (if (additional.isNullOrBlank()) {
                        emptyList()
                    } else {
                        val description = application.getString(R.string.inventory_details_additional_information)
                        listOf(SimpleItemPageElement(description, additional))
                    })
            ).decorateAllExceptLast(cappedPreset)
        ).flatten()
    }
}
