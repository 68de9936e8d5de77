/*
 * Carries a carousel element through Parcelable boundaries, with the type held as a String instead
 * of a LoungeType. InventoryElementMapper converts it to and from the domain CarouselElement,
 * copying every other field unchanged.
 */
package com.rallazo.app.ui.ica.inventorylist

import android.os.Parcelable
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import app.solmerix.CarouselElement
import app.solmerix.LoungeType

@Parcelize
data class CarouselElementParcelable(
    val favourite: Boolean,
    val heading: String?,
    val imageOverlayLabel: String?,
    val imagePath: String?,
    val inventoryItemId: String?,
    val locationId: String?,
    val subheading: String?,
    val price: String?,
    val redemptionUrl: String,
    val redemptionTypeCode: String?,
    val type: String,
    val sourceName: String?,
    val categoryName: String?
) : Parcelable {

    /**
     * Stateless, so every injected instance behaves alike.
     */
    class InventoryElementMapper @Inject constructor() {

        fun toDomain(model: CarouselElementParcelable): CarouselElement =
            CarouselElement(
                favourite = model.favourite,
                heading = model.heading,
                imageOverlayLabel = model.imageOverlayLabel,
                imagePath = model.imagePath,
                inventoryItemId = model.inventoryItemId,
                locationId = model.locationId,
                subheading = model.subheading,
                price = model.price,
                redemptionUrl = model.redemptionUrl,
                redemptionTypeCode = model.redemptionTypeCode,
                type = try {
                    // valueOf needs an exact, case-sensitive constant name; any other string, such
                    // as "lounge" when only LOUNGE exists, falls through to UNKNOWN.
                    LoungeType.valueOf(model.type)
                } catch (ex: IllegalArgumentException) {
                    LoungeType.UNKNOWN
                },
                sourceName = model.sourceName,
                categoryName = model.categoryName
            )

        fun toParcelable(model: CarouselElement): CarouselElementParcelable =
            CarouselElementParcelable(
                favourite = model.favourite,
                heading = model.heading,
                imageOverlayLabel = model.imageOverlayLabel,
                imagePath = model.imagePath,
                inventoryItemId = model.inventoryItemId,
                locationId = model.locationId,
                subheading = model.subheading,
                price = model.price,
                redemptionUrl = model.redemptionUrl,
                redemptionTypeCode = model.redemptionTypeCode,
                type = model.type.toString(),
                sourceName = model.sourceName,
                categoryName = model.categoryName
            )
    }
}
