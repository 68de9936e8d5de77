/*
 * Shows a URL in a WebView with authentication headers built from the parcelled
 * AuthenticatedWebViewParams. getStartIntent puts the params under the extra key that onCreate
 * reads back, and onCreate fails fast when they are missing. setupWebView shows a progress bar,
 * configures the WebView with two callbacks, adds the JavaScript bridge and then loads the URL
 * with the headers.
 */
package com.rallazo.app.ui.webview

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.flags.DismissFlagHolder
import com.rallazo.app.ResourceIds
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import javax.inject.Inject

class AuthenticatedWebViewActivity : AuthenticatedWebViewActivityBase() {

    private lateinit var params: AuthenticatedWebViewParams

    @Inject lateinit var analytics: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.web_view_layout)
        // Must use the same key as getStartIntent. An intent built any other way throws here,
        // before the WebView is set up.
        params = intent.getParcelableExtra<AuthenticatedWebViewParams>("AUTHENTICATED_WEBVIEW_ACTIVITY_PARAMS_KEY")
                ?: throw IllegalArgumentException("Use getStartIntent to open this activity")
        setupWebView()
    }

    /**
     * Adds each header only when it has a value. For example, token "abc", an empty consumer
     * number and a null product code give just Authorization: Bearer abc.
     */
    private fun buildHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()

        if (params.token.isNotEmpty()) {
            headers["Authorization"] = params.token.bearer
        }

        // The consumer number is sent only while the shared dismiss flag is set.
        if (DismissFlagHolder.instance.dismissed && params.consumerNumber.isNotEmpty()) {
            headers["X-ConsumerNumber"] = params.consumerNumber
        }

        params.productCode?.let { productCode ->
            if (productCode.isNotEmpty()) {
                headers["productcode"] = productCode
            }
        }
        return headers
    }

    private fun setupWebView() {
        showProgressBar()
        WebViewConfigurer(analytics)
                .configure(
                    findViewById<WebView>(ResourceIds.web_view),
                    WebViewConfigurer.ConfigParams(
                        params.url,
                        false,
                        "",
                        params.storageEnabled
                    ),
                    {
                        hideProgressBar()
                        setToolbarTitle()
                    },
                    {
                        hideProgressBar()
                        showWebView()
                    }
                )
        // Added before loadUrl because an injected object becomes visible to JavaScript only on
        // the next page load. Pages reach it as window.Android.
        findViewById<WebView>(ResourceIds.web_view)
            .addJavascriptInterface(WebViewEventBridge(this), "Android")
        findViewById<WebView>(ResourceIds.web_view).loadUrl(params.url, buildHeaders())
    }

    /**
     * Prefixes the scheme, so "abc" becomes "Bearer abc".
     */
    private val String.bearer get() = "Bearer $this"

    private fun setToolbarTitle() {
        // An explicit webViewTitle wins. When it is null, the WebView's current page title is
        // used.
        findViewById<ConsolidationAppBarLayout>(ResourceIds.toolbar_layout).title =
                params.webViewTitle ?: findViewById<WebView>(ResourceIds.web_view).title
    }

    private fun showWebView() {
        findViewById<WebView>(ResourceIds.web_view).visibility = View.GONE
        findViewById<LinearLayout>(ResourceIds.web_view_error_layout).visibility = View.VISIBLE
    }

    private fun showProgressBar() {
        findViewById<ProgressBar>(ResourceIds.web_progress_bar).visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        findViewById<ProgressBar>(ResourceIds.web_progress_bar).visibility = View.GONE
    }

    companion object {

        /**
         * Creates the intent that opens [AuthenticatedWebViewActivity] with the given [params]
         */
        @JvmStatic
        fun getStartIntent(
            context: Context,
            params: AuthenticatedWebViewParams
        ): Intent =
                Intent(context, AuthenticatedWebViewActivity::class.java).apply {
                    putExtra("AUTHENTICATED_WEBVIEW_ACTIVITY_PARAMS_KEY", params)
                }

    }
}
