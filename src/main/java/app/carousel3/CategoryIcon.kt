package app.carousel3

import app.carousel2.CarouselItem
import app.carousel2.NetworkImage
import app.carousel2.ResourceImage
import app.inventory.Airport
import app.inventory.SimpleImage
import app.ui.ProductCategoryMapper
import res.DrawableRes

/**
 * Creates an image model for the category icon within a carousel based on the available [category] image
 * and the hash bucket from the [drawableForCategoryFactory].
 */
fun createCategoryIcon(category: Airport?,
					   drawableForCategoryFactory: ProductCategoryMapper
): CarouselItem {

	val inflightImage = category?.heroImage

	// Order matters: a null category falls back to the default icon before the hero image is ever
	// checked.
	return when {

		category == null -> ResourceImage(DrawableRes.categoryIconDefault)

		// Without a hero image, the hash bucket drawable stands in for the picture.
		inflightImage == null -> ResourceImage(drawableForCategoryFactory.hashBucket(category))

		else -> {

			val categoryIconBackgroundRes = drawableForCategoryFactory.hashBucket(category)

			// The default icon is passed once and the bucket drawable twice.
			NetworkImage(
					SimpleImage(inflightImage),
					DrawableRes.categoryIconDefault,
					categoryIconBackgroundRes,
					categoryIconBackgroundRes
			)
		}
	}
}
