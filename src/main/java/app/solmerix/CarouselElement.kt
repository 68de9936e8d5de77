/*
 * One carousel entry's text, image, ids, price and redemption data; only favourite, redemptionUrl
 * and type are non-null.
 */
package app.solmerix

data class CarouselElement(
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
    val type: LoungeType,
    val sourceName: String?,
    val categoryName: String?
)
