/*
 * Gson maps an entitlement type and its money balance here; either may be null.
 */
package ii

import com.google.gson.annotations.SerializedName
import app.amenity.MoneyDto

data class EntitlementBalanceDto(
    @SerializedName("entitlementType")
    val entitlementType: String?,
    @SerializedName("balance")
    val balance: MoneyDto?,
)
