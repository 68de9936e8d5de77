package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Both disclaimer texts are typed PhoneDto, paired with "solmeRix" and "webViewItem".
 */
data class HomeDisclaimerDto(
    @SerializedName("solmeRix") val solmeRixDisclaimerTextDto: PhoneDto? = null,
    @SerializedName("webViewItem") val webViewDisclaimerTextDto: PhoneDto? = null,
)
