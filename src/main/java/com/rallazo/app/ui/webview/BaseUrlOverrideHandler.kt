/*
 * Funnels both WebView URL-override callbacks into one abstract handleUrl, turning a null view,
 * URL or request into false so the WebView loads the URL normally.
 */
package com.rallazo.app.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * A base class for handling URL overrides.
 *
 * This abstract class implements the [UrlLoadingInterceptor]
 */
abstract class BaseUrlOverrideHandler : UrlLoadingInterceptor {
    override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        if (view == null || url == null) return false
        return handleUrl(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean = if (view == null || request == null) {
        false
    } else {
        handleUrl(view, request.url.toString())
    }

    /**
     * Receives only non-null arguments; return true when the URL was consumed.
     */
    abstract fun handleUrl(
        view: WebView,
        url: String,
    ): Boolean
}
