/*
 * Adds one entitlement element only when the profile allows real-time entitlements, an inventory
 * item id exists, and both the feature toggle and the visibility manager are on. The element is
 * keyed by that id as a string. Otherwise it returns an empty list.
 */
package app.inventory.ui

import app.list.PageElement
import app.newfeatures.FeatureToggle
import app.newfeatures.FeatureVisibilityManager
import javax.inject.Inject

class NewFeatureElementFactory @Inject constructor(
    private val newFeaturesManager: FeatureToggle,
    private val featureVisibilityManager: FeatureVisibilityManager
) : PageElementSource {

    override fun createPageElements(data: PageElementSource.Data): List<PageElement> {
        // A missing profile counts as not eligible.
        val isEligibleToSeeRealTimeEntitlements = data.inventoryData.profile?.isEligibleToSeeRealTimeEntitlements ?: false
        val inventoryItemId = data.inventoryData.loungeData.lounge?.extendedData?.inventoryItemId?.toString()
        return if (isEligibleToSeeRealTimeEntitlements && inventoryItemId != null && newFeaturesManager.isEnabled && featureVisibilityManager.isVisible) {
            listOf(EntitlementElement(id = inventoryItemId))
        } else {
            emptyList()
        }
    }
}
