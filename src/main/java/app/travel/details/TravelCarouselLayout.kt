/*
 * Builds the carousel container for the travel service details screen. The list decoration takes
 * its items from the page adapter. The adapter gets a layout item and rows whose clicks are
 * handled by the web view navigator and the fragment's view model.
 */
package app.travel.details

import app.carousel3.createCarouselContainer
import app.list.addLayoutItem
import app.list.addRowItem
import app.list.createListDecoration
import app.travel.R

fun TravelServiceDetailsFragment.createCarouselLayoutContainer(
    webViewNavigation: Navigator,
) = createCarouselContainer(
    decorationFactory = { pageAdapter ->
        createListDecoration(requireView().context) { pageAdapter.items }
    },
    adapterFactory = {
        addLayoutItem()
        addRowItem(R.layout.item_travel_service_details_row) {
            if (it is TravelServiceDetailsRowItemPageElement) {
                // Only rows with a url open the web view; every click is reported to the view model
                it.model.url?.run {
                    webViewNavigation.navigateToUrl(
                        this,
                        it.model.webViewTitle,
                        it.model.disclaimerText
                    )
                }
                viewModel.onItemClicked(it.model)
            }
        }
    }
)
