/*
 * Returns a single pre-book text element when the lounge's extended data is marked as expired, and
 * an empty list otherwise. A missing lounge counts as not expired.
 */
package app.inventory.ui

import android.app.Application
import app.list.PageElement
import app.list.textPageElement
import com.rallazo3.R
import javax.inject.Inject

class PreBookElementFactory @Inject constructor(
    private val application: Application
) : PageElementSource {

    override fun createPageElements(data: PageElementSource.Data): List<PageElement> {
        return if (data.inventoryData.loungeData.lounge?.isExtendedDataExpired == true) {
            listOf(
                application.textPageElement {
                    textRes = R.string.pre_book_button
                }
            )
        } else {
            emptyList()
        }
    }
}
