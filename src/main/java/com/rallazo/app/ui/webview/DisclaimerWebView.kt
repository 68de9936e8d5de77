package com.rallazo.app.ui.webview

import android.app.Activity

/**
 * Opens [url] in the in-app web view with [title], showing [disclaimer] above the page when there
 * is one. The web view has no button that activates a redirection, so
 * [showButtonToActivateRedirection] can only be false.
 */
fun startWebView(
    activity: Activity,
    title: CharSequence?,
    url: CharSequence?,
    disclaimer: CharSequence?,
    showButtonToActivateRedirection: Boolean,
) {
    require(!showButtonToActivateRedirection) { "The web view has no redirection button" }
    // Nothing is started when the url is null or blank.
    activity.createWebViewIntent(title, url)?.let { intent ->
        disclaimer?.let { intent.putExtra(WebViewActivity.EXTRA_DISCLAIMER_TEXT, it.toString()) }
        activity.startActivity(intent)
    }
}
