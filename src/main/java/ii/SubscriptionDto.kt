/*
 * Gson maps one subscription record here. Only the id is typed non-null; every other field is
 * nullable, including the nested extended data and the entitlement-balance and guest-access lists.
 */
package ii

import java.util.Date
import com.google.gson.annotations.SerializedName

data class SubscriptionDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("productId")
    val productId: Long?,
    @SerializedName("extendedData")
    val extendedDataDto: SubscriptionExtendedDataDto?,
    @SerializedName("consumerId")
    val consumerId: String?,
    @SerializedName("expiryDate")
    val expiryDate: Date?,
    @SerializedName("entitlementBalances")
    val entitlementBalances: List<EntitlementBalanceDto>?,
    @SerializedName("guestAccessInformation")
    val guestAccessInformation: List<GuestAccessInformationDto>?,
)
