package com.rallazo.app.ui.webview

/**
 * Parameters for opening a web view.
 *
 * @property url - the URL that is loaded when the webview gets open
 * @property dismissTrigger - the trigger to be set when the webview should be dismissed
 */
data class WebViewParams(
    val url: String,
    val titleResource: Int,
    val dismissTrigger: String,
    val requestId: Int,
    val shouldUseWebViewInternalTitle: Boolean,
    val storageEnabled: Boolean
)
