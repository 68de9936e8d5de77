package com.rallazo.app.ui.webview

import android.net.ConnectivityManager
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.rallazo.app.ui.webview.WebViewEvent.EventType
import logging.logError
import analytics.EventTracker

/**
 * This class is responsible for holding the logic on how a [WebView] is being configured.
 * It allows to manage everything related to the [WebViewClient] instance.
 */
internal class WebViewConfigurer(val analytics: EventTracker) {

    /**
     * Configuration parameters for a [WebView].
     *
     * @property url The url being loaded in the [WebView].
     * @property dismissTrigger A string representing the trigger(s) that can dismiss the [WebView].
     */
    data class ConfigParams(
        val url: String,
        val cacheEnabled: Boolean,
        val dismissTrigger: String,
        val storageEnabled: Boolean = false,
    )

    fun configure(
        webView: WebView,
        configParams: ConfigParams,
        onFinishedLoading: () -> Unit,
        onErrorOccurred: () -> Unit
    ) {
        /**
         * With cache enabled, the cache mode follows connectivity. Otherwise the cache is bypassed
         * for every load.
         */
        if (configParams.cacheEnabled) {
            webView.configureSettings()
        } else {
            webView.setCacheElseNetwork()
        }
        /**
         * Storage is written when it is enabled, or when cache is off, which turns DOM and
         * database storage off. With cache on and storage off, DOM storage stays on from
         * configureSettings.
         */
        if (configParams.storageEnabled) {
            webView.setStorageEnabled(configParams.storageEnabled)
        } else if (!configParams.cacheEnabled) {
            webView.setStorageEnabled(configParams.storageEnabled)
        }
        /**
         * JavaScript is enabled for every configured WebView, whatever the params say.
         */
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = createClient(
            configParams,
            UrlInterceptorFactory.createInterceptor(configParams.dismissTrigger),
            onFinishedLoading,
            onErrorOccurred
        )
    }

    /**
     * Creates an instance of [WebViewClient] and configures it, in order to override the URL request handling.
     *
     * @param config Configuration parameters for the [WebView].
     * @param callback The [UrlLoadingInterceptor] instance being used to handle the requests.
     *
     * @return An instance of [WebViewClient]
     */
    private fun createClient(
        config: ConfigParams,
        callback: UrlLoadingInterceptor,
        onFinishedLoading: () -> Unit,
        onErrorOccurred: () -> Unit
    ): WebViewClient {
        return object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only errors for the url currently shown by the WebView are handled
                if (request.url.toString() == view.url) {
                    analytics.track(WebViewEvent(EventType.ERROR, request.url.toString()))
                    onErrorOccurred()
                }
            }

            override fun onReceivedHttpError(
                view: WebView, request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Only errors for the url currently shown by the WebView are tracked
                if (request.url.toString() == view.url) {
                    // Errors are tracked against the url now shown, but the callback fires only
                    // for the url originally requested. The two can differ after navigation.
                    analytics.track(WebViewEvent(EventType.ERROR, request.url.toString()))
                }
                if (request.url.toString() == config.url) {
                    onErrorOccurred()
                }
            }

            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The base implementation cancels the load, so SSL errors are logged and never
                // proceeded past.
                super.onReceivedSslError(view, handler, error)
                logError("SSL error occurred: $error")
            }

            /**
             * This is the url-only callback for older APIs. Both overloads delegate to the same
             * interceptor.
             */
            @SuppressWarnings("deprecation")
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return callback.shouldOverrideUrl(webView, url)
            }

            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                // onPageFinished can fire more than once per load, so success is reported only
                // when progress has reached 100.
                if (view?.progress == 100) {
                    analytics.track(WebViewEvent(EventType.SUCCESSFUL, url))
                    onFinishedLoading()
                }
            }

            /**
             * This is used on API 24 and above, where the request-based callback is delivered.
             */
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                webView: WebView, request: WebResourceRequest
            ): Boolean {
                return callback.shouldOverrideUrlLoading(webView, request)
            }
        }
    }

    /**
     * Configures the [WebView] with the specified cache and network settings.
     */
    private fun WebView.configureSettings() {
        settings.apply {
            domStorageEnabled = true

            // The cache directory is created if it is absent before the WebView relies on it.
            context.cacheDir.apply {
                if (!this.exists()) {
                    this.mkdirs()
                }
            }

            allowFileAccess = true
            // Cache mode is chosen once, at configure time. A later change in connectivity does
            // not update it.
            cacheMode = context
                .getSystemService(ConnectivityManager::class.java)
                .resolveCacheMode()
        }
    }

    private fun ConnectivityManager?.resolveCacheMode(): Int {
        // A missing ConnectivityManager, or no connected active network, counts as offline, so
        // cached pages are preferred over the network.
        return if (this?.activeNetworkInfo != null
            && this.activeNetworkInfo?.isConnected == true
        ) {
            WebSettings.LOAD_DEFAULT
        } else {
            WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
    }
    /**
     * Configures the [WebView] with the specified storage settings.
     */
    private fun WebView.setStorageEnabled(storageEnabled: Boolean) {
        settings.apply {
            domStorageEnabled = storageEnabled
            databaseEnabled = storageEnabled
        }
    }

    /**
     * Configures the [WebView] to never load from the cache.
     */
    private fun WebView.setCacheElseNetwork() {
        // The cache is never used here, and every load goes to the network.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }
}
