/*
 * Builds a SectionHeaderDecoration whose sections follow visit dates in the given
 * PageElementAdapter, using one header layout for both header views.
 */
package visithistory

import app.list.PageElementAdapter
import resids.Dimens
import resids.Layouts

class AdapterSectionDecoration(
    adapter: PageElementAdapter
) : SectionHeaderDecoration(
    offsetDimenRes = Dimens.sectionOffset,
    sectionCallback = DateSectionCallback(adapter),
    stickyLayoutRes = Layouts.sectionHeader,
    headerLayoutRes = Layouts.sectionHeader
)
