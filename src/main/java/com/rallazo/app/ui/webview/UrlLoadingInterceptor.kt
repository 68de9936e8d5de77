package com.rallazo.app.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Interface to handle the URL loading callbacks that are provided by [WebViewClient].
 */
interface UrlLoadingInterceptor {
    /**
     * Invoked when a new URL is about to be loaded in the [WebView].
     *
     * @param view The WebView requesting the load.
     * @param url The URL to be loaded.
     * @return true always indicates the host application wants to handle the loading of the URL on its own.
     */
    fun shouldOverrideUrl(view: WebView?, url: String?): Boolean

    /**
     * Give the host application a chance to take over the control when a new URL
     * is about to be loaded in the current [WebView].
     *
     * @param view The WebView requesting the load.
     * @param request The request object containing the URL.
     * @return true always indicates the host application wants to handle the loading of the URL by itself.
     */
    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
}
