package com.rallazo.app.ui.webview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parameters that needs to be set for the
 * [com.rallazo.app.ui.webview.AuthenticatedWebViewActivity] to be opened.
 * It is put as an extra value in the intent; they can be optional too.
 *
 * @property url - the URL that is loaded when the webview gets open
 * @property token - set as the bearer Authorization header when calling the url
 * @property consumerNumber - sets the header when calling the url
 * @property productCode - the product code to use if applicable; set as header
 * @property storageEnabled - false by default
 * @property webViewTitle - if this is null, web view title will be taken from
 * WebView::getTitle.
 */
@Parcelize
data class AuthenticatedWebViewParams(
    val url: String,
    val token: String,
    val consumerNumber: String,
    val productCode: String? = null,
    val storageEnabled: Boolean = false,
    val webViewTitle: String? = null
) : Parcelable
