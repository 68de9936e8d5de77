package app.dto

import s7.c_2

/**
 * Both disclaimer texts are typed PhoneDto, paired with "solmeRix" and "webViewItem".
 */
data class HomeDisclaimerDto(
    @c_2("solmeRix") val solmeRixDisclaimerTextDto: PhoneDto? = null,
    @c_2("webViewItem") val webViewDisclaimerTextDto: PhoneDto? = null,
)
