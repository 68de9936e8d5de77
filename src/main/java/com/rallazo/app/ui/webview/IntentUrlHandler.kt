/*
 * Catches intent: and market: URLs and opens them as an ACTION_VIEW intent for the parsed data
 * URI, through the Activity hosting the WebView. If no app can handle that intent, it falls back
 * to a market details link for the package named in the parsed intent. Parse failures and missing
 * data are logged and reported as not handled.
 */
package com.rallazo.app.ui.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import logging.logError
import view.util.findActivity
import java.net.URISyntaxException

/**
 * Handles "intent:" and "market:" URLs by starting the appropriate intent.
 */
internal class IntentUrlHandler : BaseUrlOverrideHandler() {

    override fun handleUrl(
        view: WebView,
        url: String,
    ): Boolean {
        var handled = false
        // Every other URL returns false untouched.
        if (url.startsWith("intent:") || url.startsWith("market:")) {
            var intent: Intent? = null
            try {
                // parse the Intent URI
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                // Only the data of the parsed intent is kept; startActivity gets a fresh
                // ACTION_VIEW intent, so the parsed intent's other fields are not used to launch.
                val uri = Uri.parse(intent.dataString)

                // This override scheme uri requires an Activity to handle it.
                val activity: Activity? = view.findActivity()

                // Start the intent
                activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                handled = true
            } catch (e: URISyntaxException) {
                logError("URISyntaxException when parsing Uri for intent", e)
            } catch (e: NullPointerException) {
                // Uri.parse throws when intent.dataString is null
                logError("NullPointerException due to intent.dataString being null", e)
            } catch (e: ActivityNotFoundException) {
                logError("ActivityNotFoundException due to app not being installed on device", e)
                // intent is non-null here, because parsing already succeeded before startActivity
                // could throw.
                handled = openMarketForPackage(intent, view)
            }
        }
        return handled
    }

    private fun openMarketForPackage(intent: Intent?, view: WebView): Boolean {
        var handled = false
        intent?.`package`?.let {
            try {
                val marketUri = Uri.parse("market://details?id=$it")
                val activity = view.findActivity()
                activity?.startActivity(Intent(Intent.ACTION_VIEW, marketUri))
                handled = true
            } catch (e: ActivityNotFoundException) {
                logError("ActivityNotFoundException due to no market app available", e)
            }
        }
        return handled
    }
}
