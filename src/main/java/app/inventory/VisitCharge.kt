/*
 * Holds a visit's fee, currency and type code behind plain getters.
 */
package app.inventory

data class VisitCharge(
        private val fee: String? = null,
        private val currency: String? = null,
        private val typeCode: String? = null
) {
    fun getCurrency() = currency

    fun getFee() = fee

    /**
     * Formats only when typeCode equals FIXS, ignoring case; any other code, or a null format
     * result, returns an empty string.
     */
    fun getFormattedFee(): String {
        return when {
            "FIXS".equals(typeCode, ignoreCase = true) ->
                PriceFormatter.format(fee, currency) ?: ""
            else -> ""
        }
    }

    fun getTypeCode() = typeCode

    private companion object
}
