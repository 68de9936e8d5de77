/*
 * Builds carousel sections in two kinds that differ only in the image size chosen when the list
 * has more than one item.
 */
package app.carousel3

import app.common.CarouselDefaults
import app.list.PageElement

fun mediumCarouselPage(
    titleRes: Int? = null,
    title: CharSequence? = null,
    items: List<PageElement> = listOf(),
    topBadge: CarouselPageElement2.Badge? = null,
    showAtMost: Int = CarouselDefaults.DEFAULT_SHOW_AT_MOST,
): CarouselPageElement2 {
    // Exactly one item switches to the square size; zero or two or more items keep the medium
    // size, so three items give MediumImageSize.
    val imageSize = if (items.size == 1) {
        CarouselImageSize.SquareImageSize
    } else {
        CarouselImageSize.MediumImageSize
    }
    return CarouselPageElement2(
        titleRes = titleRes,
        title = title,
        topBadge = topBadge,
        items = items,
        carouselImageSize = imageSize,
        showAtMost = showAtMost
    )
}

fun wideCarouselPage(
    titleRes: Int? = null,
    title: CharSequence? = null,
    items: List<PageElement> = listOf(),
    topBadge: CarouselPageElement2.Badge? = null,
    showAtMost: Int = CarouselDefaults.DEFAULT_SHOW_AT_MOST,
): CarouselPageElement2 {
    // The rule matches the medium variant: one item gives SquareImageSize, and any other count,
    // including an empty list, gives WideImageSize.
    val imageSize = if (items.size == 1) {
        CarouselImageSize.SquareImageSize
    } else {
        CarouselImageSize.WideImageSize
    }
    return CarouselPageElement2(
        titleRes = titleRes,
        title = title,
        topBadge = topBadge,
        items = items,
        carouselImageSize = imageSize,
        showAtMost = showAtMost
    )
}
