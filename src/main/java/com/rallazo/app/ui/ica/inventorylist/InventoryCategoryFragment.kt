/*
 * Shows one inventory category, received through fragment arguments, as a carousel list with an
 * optional disclaimer above it. onCreate reads the category and location name, and onViewCreated
 * relies on the category already being set, since it builds the header, elements and disclaimer
 * from it. Each stored parcelable element is turned back into a domain model and then into a page
 * element. Clicking a carousel item tracks an analytics event and then opens the item's redemption
 * URL in a web view.
 */
package com.rallazo.app.ui.ica.inventorylist

import android.os.Bundle
import android.view.View
import analytics.EventTracker
import com.rallazo.app.carousel3.CarouselLayoutContainer
import app.carousel3.CarouselLayoutContainerHeader
import app.carousel3.createCarouselContainer
import app.carousel3.registerCarouselImageRatio
import app.list.PageElement
import app.list.addLayoutItem
import app.textpage.TextPageFactory
import com.rallazo.app.ui.webview.startWebView
import com.rallazo3.R
import lanvolia.CarouselElementFactory
import lanvolia.CarouselPageElement
import javax.inject.Inject

class InventoryCategoryFragment : ICAInventoryListFragmentBase() {

    companion object {
        /**
         * Argument key for the ICAInventoryCategory parcelable; onCreate throws when it is absent.
         */
        const val EXTRA_ICA_CATEGORY = "inventoryCategoryKey"
        /**
         * Optional argument key; if it is absent, locationName stays null and is passed on as null
         * in click events.
         */
        const val EXTRA_LOCATION_NAME = "locationNameKey"
    }
    override fun getLayoutId(): Int = R.layout.fragment_consolidation_toolbar_and_rv
    private lateinit var layoutContainer: CarouselLayoutContainer

    @Inject
    lateinit var pageElementMapper: CarouselElementParcelable.InventoryElementMapper

    @Inject
    lateinit var pageElementFactory: CarouselElementFactory

    @Inject
    lateinit var disclaimerPageElementMapper: TextPageFactory

    @Inject
    lateinit var analytics: EventTracker

    private lateinit var inventoryCategory: ICAInventoryCategory
    private var locationName: String? = null

    /**
     * Yields null when the category has no disclaimer, so the list then starts directly with the
     * carousel elements.
     */
    private fun createDisclaimerElement(): PageElement? =
        inventoryCategory.disclaimer?.let {
            disclaimerPageElementMapper.createTextPage(
                it.solmeRixDisclaimer,
                requireActivity().application
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        locationName = arguments?.getString(EXTRA_LOCATION_NAME)
        // Throwing here, before onViewCreated runs, keeps the lateinit inventoryCategory from
        // being read before it is set.
        inventoryCategory = arguments?.getParcelable(EXTRA_ICA_CATEGORY)
            ?: throw IllegalStateException("Please provide Inventory Category")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutContainer = createCarouselContainer {
            addLayoutItem()
            // Clicks on items that are not CarouselPageElement do nothing: no event is tracked and
            // no web view opens.
            registerCarouselImageRatio(onItemClick = { item, index ->
                if (item is CarouselPageElement) {
                    // log event
                    val event = with(item.model) {
                        InventoryItemClickEvent(
                            partnerId = sourceName,
                            positionInList = index,
                            inventoryName = heading,
                            categoryName = categoryName,
                            locationName = locationName,
                            price = price,
                        )
                    }
                    analytics.track(event)

                    startWebView(
                        activity = requireActivity(),
                        title = item.model.heading,
                        url = item.model.redemptionUrl,
                        disclaimer = inventoryCategory.disclaimer?.webViewDisclaimer,
                        showButtonToActivateRedirection = false,
                    )
                }
            })
        }

        layoutContainer.setHeader(CarouselLayoutContainerHeader(inventoryCategory.title))
        // Two passes: parcelable back to the domain model, then domain model to a carousel page
        // element.
        val elements = inventoryCategory.elements.map {
            pageElementMapper.toDomain(it)
        }.map {
            pageElementFactory.createCarouselElement(it)
        }

        val disclaimerElement = createDisclaimerElement()
        // The disclaimer, when present, goes first, so two elements with a disclaimer give a list
        // of three, and two elements without one give just those two.
        layoutContainer.setElements((listOfNotNull(disclaimerElement) + elements).filterNotNull())
    }
}
