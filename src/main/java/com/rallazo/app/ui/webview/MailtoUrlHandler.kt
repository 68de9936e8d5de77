/*
 * Opens mailto: URLs by passing them through a replaceable intent factory to the Activity hosting
 * the WebView; other URLs return false.
 */
package com.rallazo.app.ui.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.annotation.VisibleForTesting
import view.util.findActivity

/**
 * Handles "mailto:" URLs by starting the appropriate intent.
 */
class MailtoUrlHandler : BaseUrlOverrideHandler() {
    override fun handleUrl(view: WebView, url: String): Boolean {
        var handled = false
        if (url.startsWith("mailto:")) {
            val activity: Activity? = view.findActivity()
            activity?.startActivity(intentFactory(url))
            handled = true
        }
        return handled
    }

    companion object {

        /**
         * Mutable so tests can swap the intent builder; by default it builds an ACTION_SENDTO
         * intent with the URL as its data.
         */
        @Suppress("VisibleForTests")
        @VisibleForTesting
        var intentFactory: (uri: String) -> Intent = MailtoIntentFactory
    }
}

private object MailtoIntentFactory : (String) -> Intent {
    override fun invoke(uri: String) = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
}
