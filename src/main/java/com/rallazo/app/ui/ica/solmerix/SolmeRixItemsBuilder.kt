package com.rallazo.app.ui.ica.solmerix

import android.app.Application
import app.carousel3.mediumCarouselPage
import app.list.PageElement
import app.solmerix.SolmeRixData
import app.textpage.TextPageFactory
import javax.inject.Inject
import lanvolia.CarouselElementFactory

/**
 * Builds the travel hub page: the disclaimer text first, when there is one, then one carousel per
 * carousel of the data, titled with its heading. Carousels with no elements are left out.
 */
class SolmeRixItemsBuilder @Inject constructor(
    private val application: Application,
    private val carouselElementFactory: CarouselElementFactory,
    private val textPageFactory: TextPageFactory,
) {

    fun buildItems(solmeRixData: SolmeRixData, disclaimer: String?): List<PageElement> {
        val items = mutableListOf<PageElement>()
        textPageFactory.createTextPage(disclaimer, application)?.let(items::add)
        solmeRixData.carousels
            .filter { it.carouselElements.isNotEmpty() }
            .forEach { carousel ->
                items.add(
                    mediumCarouselPage(
                        title = carousel.heading,
                        items = carousel.carouselElements.map(carouselElementFactory::createCarouselElement)
                    )
                )
            }
        return items
    }
}
