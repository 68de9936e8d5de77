/*
 * Tells the section decoration which adapter positions belong to a dated section and what date
 * title each shows, reading items directly from the adapter.
 */
package visithistory

import app.list.EmptyStatePageElement
import app.list.PageElement
import app.list.PageElementAdapter
import app.list.TextPageElement
import app.visithistory.VisitHistoryCarouselPageElement
import java.text.SimpleDateFormat
import java.util.Locale

class DateSectionCallback(
    private val adapter: PageElementAdapter
) : SectionHeaderDecoration.SectionCallback {

    override fun isHeaderPosition(position: Int): Boolean {

        // Assumes every adapter item is a PageElement; the cast throws for any other item.
        val pageElement = adapter.items[position] as PageElement

        // Only VisitHistoryCarouselPageElement items count as header positions.
        return pageElement !is TextPageElement
            && pageElement !is EmptyStatePageElement
            && pageElement is VisitHistoryCarouselPageElement
    }

    override fun getSectionTitle(position: Int): CharSequence {

        val date = (adapter.items[position] as? VisitHistoryCarouselPageElement)?.model?.getVisitDate()

        return date?.let {
            // Day, short month name and four-digit year in the device locale; items without a
            // visit date get an empty title.
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it)
        } ?: ""
    }

    companion object
}
