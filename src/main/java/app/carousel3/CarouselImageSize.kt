/*
 * Lists the three fixed width and height pairs a carousel card image can take, each a singleton
 * built from DimenRes values. Equality first requires the same runtime class, so two different
 * size objects never compare equal, even when their numbers match.
 */
package app.carousel3

import res.DimenRes

/**
 * Defines a specific size for an image within a carousel card.
 */
sealed class CarouselImageSize private constructor(val imageWidthDp: Int, val imageHeightDp: Int) {

	/**
	 * Uses the same DimenRes value for both width and height.
	 */
	internal object SquareImageSize : CarouselImageSize(DimenRes.carouselSquareImageSize, DimenRes.carouselSquareImageSize)

	internal object MediumImageSize : CarouselImageSize(DimenRes.carouselMediumImageWidth, DimenRes.carouselMediumImageHeight)

	internal object WideImageSize : CarouselImageSize(DimenRes.carouselWideImageWidth, DimenRes.carouselWideImageHeight)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as CarouselImageSize

		if (imageWidthDp != other.imageWidthDp) return false
		if (imageHeightDp != other.imageHeightDp) return false

		return true
	}

	override fun hashCode(): Int {
		var result = imageWidthDp
		// For example, width 2 and height 3 give 31 * 2 + 3 = 65.
		result = 31 * result + imageHeightDp
		return result
	}

	override fun toString(): String {
		return "CarouselImageSize(imageWidthDp=$imageWidthDp, imageHeightDp=$imageHeightDp)"
	}

}
