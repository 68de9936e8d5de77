package com.rallazo.app.carousel3

import app.carousel3.CarouselHeader
import app.list.PageElement

/**
 * A screen made of a header and a list of page elements.
 */
interface CarouselLayoutContainer {

    /**
     * Sets up the list; calling it again does nothing.
     */
    fun onCreate()

    fun setHeader(header: CarouselHeader?)

    fun setElements(elements: List<PageElement>)
}
