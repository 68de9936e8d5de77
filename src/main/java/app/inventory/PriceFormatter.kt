package app.inventory

fun formatPrice(price: Double?, currencySymbol: String?): String? {
    if (price == null || currencySymbol == null) {
        return null
    }

    // Two decimals only when the fractional part is significant, otherwise a whole number
    val priceText = if (price % 1 >= 0.005) {
        "%.2f".format(price)
    } else {
        // toInt truncates the fraction, so 12.004 becomes "12".
        price.toInt().toString()
    }

    return "$currencySymbol $priceText"
}

/**
 * Non-numeric text throws NumberFormatException, while null text returns null.
 */
fun formatPriceText(priceText: String?, currencySymbol: String?) =
    formatPrice(priceText?.toDouble(), currencySymbol)

/**
 * formatPriceText under the name its callers use.
 */
object PriceFormatter {
    fun format(priceText: String?, currencySymbol: String?) = formatPriceText(priceText, currencySymbol)
}
