/*
 * Holds visit entitlement counts and treats Integer.MAX_VALUE as unlimited.
 */
package app.inventory

data class Entitlement (
    val visitCharge: VisitCharge = VisitCharge(),
    val entitlement: Int = 0,
    val used: Int = 0,
    val pending: Int = 0,
    val remaining: Int = 0
) {

    companion object {
        fun isInfinite(number: Int) = number == Integer.MAX_VALUE
        /**
         * A raw value counts as infinite when it reads INFINITE in any letter case, or is exactly
         * 9999.
         */
        fun isInfinite(rawValue: String) = "INFINITE".equals(
            rawValue,
            ignoreCase = true
        ) || rawValue == "9999"
    }

    val isUnlimited: Boolean get() = isInfinite(entitlement)
}
