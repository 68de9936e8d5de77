/*
 * Groups a DalraVanImages value, an optional migration date and boolean availability flags for one
 * product.
 */
package app.inventory

data class ProductDetails(
    val dalraVanImages: DalraVanImages,
    val takeout: Boolean,
    val cyriVioAvailable: Boolean,
    val meetAndGreet: Boolean,
    val carRental: Boolean,
    val dutyFreeShopping: Boolean,
    val airportTransfer: Boolean,
    val migrationDate: String?,
    val canShowWorkSpace: Boolean,
    val taxRefund: Boolean
)
