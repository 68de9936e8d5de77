/*
 * Overrides URL handling so that reaching a configured URL finishes the hosting activity with
 * RESULT_OK.
 */
package com.rallazo.app.ui.webview

import android.app.Activity
import android.webkit.WebView
import com.rallazo.app.util.StringUtils
import view.util.findActivity

/**
 * Calls finish if [finishUrl] matches the url
 */
class FinishOnUrlWebViewClient(private val finishUrl: String?) : BaseUrlOverrideHandler() {

    override fun handleUrl(view: WebView, url: String): Boolean {
        val finishUrlNotNull = finishUrl ?: ""
        // A null or empty finishUrl never matches, so the URL is left unhandled. On a match, true
        // is returned even if no activity is found.
        return if (finishUrlNotNull.isNotEmpty() && StringUtils.matchesUrl(url, finishUrlNotNull)) {
            view.findActivity()?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
            true
        } else {
            false
        }
    }
}
