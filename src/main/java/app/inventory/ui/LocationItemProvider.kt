/*
 * Turns the location in mapInventoryData into one labelled SimpleItemPageElement. It returns an
 * empty list when data, location or text is missing.
 */
package app.inventory.ui

import android.app.Application
import app.list.PageElement
import app.list.SimpleItemPageElement
import com.rallazo3.R
import javax.inject.Inject

class LocationItemProvider @Inject constructor(
    private val application: Application
) : PageElementSource {
    override fun createPageElements(data: PageElementSource.Data): List<PageElement> {
        val location = data.mapInventoryData?.location
        // isBlank also rejects whitespace-only locations.
        return if (location != null && !location.isBlank()) {
            listOf(SimpleItemPageElement(application.getString(R.string.inventory_details_location), location))
        } else {
            emptyList()
        }
    }
}
