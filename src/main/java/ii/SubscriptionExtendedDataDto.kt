package ii

import s7.c_2

/**
 * Nullable, so callers must handle a missing card access status.
 */
data class SubscriptionExtendedDataDto(
    @c_2("accessOnPaymentCardStatus")
    val accessOnPaymentCardStatus: String?,
)
