/*
 * Gson maps a currency code and a value string here; both nullable.
 */
package ii

import com.google.gson.annotations.SerializedName

data class GuestAccessInformationDto(
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("value")
    val value: String?,
)
