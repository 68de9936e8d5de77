/*
 * Gson maps nested extended data here: one nullable payment-card access status string.
 */
package ii

import com.google.gson.annotations.SerializedName

data class SubscriptionExtendedDataDto(
    @SerializedName("accessOnPaymentCardStatus")
    val accessOnPaymentCardStatus: String?,
)
