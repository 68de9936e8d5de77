/*
 * Handles an EventListener event by opening the authenticated web view from the injected activity.
 */
package com.rallazo.app.ui.webview

import android.app.Activity
import app.listener.EventListener
import javax.inject.Inject

class AuthenticatedWebViewNavigator @Inject constructor(
    private val activity: Activity
) : EventListener {
    override fun onEvent(
        token: String,
        consumerNumber: String,
        productCode: String,
        url: String,
        webViewTitle: String
    ) {
        // The url is passed second here, unlike its position in onEvent, so the positional order
        // must match startAuthenticatedWebView.
        activity.startAuthenticatedWebView(
            token,
            url,
            consumerNumber,
            productCode,
            webViewTitle
        )
    }
}
