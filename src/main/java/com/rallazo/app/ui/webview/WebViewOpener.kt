/*
 * Opens a web view activity for a URL, either from a navigation request or from a callback result.
 */
package com.rallazo.app.ui.webview

import android.app.Activity
import app.callback.StringTripleCallback
import app.travel.details.Navigator
import javax.inject.Inject

class WebViewOpener @Inject constructor(
    private val activity: Activity
) : Navigator, StringTripleCallback {
    override fun onResult(url: String, titleText: String?, dismissTrigger: String?) {
        // showTitle is true only when titleText is null. A null dismissTrigger is sent as an empty
        // string, and a null intent starts nothing.
        activity.createWebViewIntent(
            titleText, url, dismissTrigger = dismissTrigger.orEmpty(), showTitle = titleText == null
        )?.let { activity.startActivity(it) }
    }

    override fun navigateToUrl(url: String, optionalFirst: String?, optionalSecond: String?) {
        onResult(url, optionalFirst, optionalSecond)
    }
}
