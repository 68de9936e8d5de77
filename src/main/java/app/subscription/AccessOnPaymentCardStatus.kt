/*
 * Turns a payment-card access status string into an enum constant, defaulting to NOT_APPLICABLE.
 */
package app.subscription

enum class AccessOnPaymentCardStatus(val value: String) {
    NOT_APPLICABLE("notApplicable"),
    CAN_ACTIVATE("canActivate"),
    EXPIRED("expired"),
    ACTIVATED("activated");

    companion object {
        /**
         * Matching is exact and case-sensitive; null and unknown strings fall through to
         * NOT_APPLICABLE.
         */
        fun fromValue(value: String?) = when (value) {
            ACTIVATED.value -> ACTIVATED
            CAN_ACTIVATE.value -> CAN_ACTIVATE
            EXPIRED.value -> EXPIRED
            else -> NOT_APPLICABLE
        }
    }
}
