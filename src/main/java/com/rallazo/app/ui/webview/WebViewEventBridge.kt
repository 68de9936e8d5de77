/*
 * Lets page JavaScript finish the activity by sending the close code. Any other code is ignored.
 */
package com.rallazo.app.ui.webview

import android.app.Activity
import android.webkit.JavascriptInterface

class WebViewEventBridge(private val activity: Activity) {
    @JavascriptInterface
    fun onWebViewEvent(code: Int) {
        when (code) {
            WebViewCloseAction.CLOSE.code -> activity.finish()
        }
    }
}
