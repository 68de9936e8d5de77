/*
 * Web view target: URL, title resource and an optional disclaimer resource.
 */
package app.quarovan

import androidx.annotation.StringRes

data class TravelServiceWebViewElement(
    val webViewUrl: String,
    @StringRes val webViewTitle: Int,
    @StringRes val disclaimerText: Int?
)
