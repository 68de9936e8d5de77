/*
 * Packs a carousel's title, its convertible items and an optional disclaimer into a parcelable
 * value, which the nested injected mapper builds from a CarouselPageElement2 and a disclaimer
 * given by the caller.
 */
package com.rallazo.app.ui.ica.inventorylist

import android.os.Parcelable
import app.carousel3.CarouselPageElement2
import com.rallazo.app.ui.ica.solmerix.Disclaimer
import kotlinx.parcelize.Parcelize
import lanvolia.CarouselPageElement
import javax.inject.Inject

@Parcelize
data class ICAInventoryCategory(
    val title: CharSequence?,
    val elements: List<CarouselElementParcelable>,
    val disclaimer: Disclaimer?,
) : Parcelable {
    class InventoryCategoryMapper @Inject constructor(
        private val elementMapper: CarouselElementParcelable.InventoryElementMapper,
    ) {
        fun toInventoryCategory(
            carousel: CarouselPageElement2,
            disclaimer: Disclaimer?,
        ) = ICAInventoryCategory(
            title = carousel.title,
            elements = carousel.items
                .mapNotNull { if (it is CarouselPageElement) it else null }
                .mapNotNull { elementMapper.toParcelable(it.model) },
            disclaimer = disclaimer,
        )
    }
}
