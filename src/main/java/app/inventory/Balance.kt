/*
 * Pairs an amount with its currency, formatting both on each read.
 */
package app.inventory

data class Balance (
        private val amount: String,
        private val currency: String) {
    val formattedAmount: String?
        get() = PriceFormatter.format(amount, currency)
}
