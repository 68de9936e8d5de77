/*
 * Takes every setting from a single WebViewParams parcel in the intent, so the caller sets all
 * flags, including token and fullscreen, in one place. onCreate then runs the same steps as
 * WebViewActivity. It sets up the app bar and shows the progress bar, configures the page through
 * WebViewConfigurer with a loaded and an error callback, adds the JavaScript bridge and loads the
 * url.
 */
package com.rallazo.app.ui.webview

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.rallazo.app.ResourceIds
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

/**
 * The new design's web page screen: the page under an app bar titled with the given title (or the
 * page's own title), closed with RESULT_OK when the page reaches the dismiss trigger url.
 */
class WebViewActivityNew : WebViewActivityNewBase() {

    /**
     * What to open and how.
     */
    @Parcelize
    data class WebViewParams(
        val url: String,
        val title: String,
        val cacheEnabled: Boolean,
        val dismissTrigger: String,
        val authToken: String?,
        val showTitle: Boolean,
        val fullscreen: Boolean,
        val storageEnabled: Boolean,
    ) : Parcelable

    @Inject
    lateinit var analytics: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_layout)
        // An intent that lacks the parcel fails here with IllegalArgumentException before anything
        // is shown.
        val params = requireNotNull(intent.getParcelableExtra<WebViewParams>(EXTRA_PARAMS)) {
            "Use getStartIntent to open this activity"
        }
        val webView = findViewById<WebView>(ResourceIds.web_view)
        val appBar = findViewById<ConsolidationAppBarLayout>(ResourceIds.toolbar_layout)
        appBar.setupSupportActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // With showTitle false the bar stays untitled; with an empty title, the loaded callback
        // later fills in the page's title.
        appBar.title = if (params.showTitle) params.title else null
        if (params.fullscreen) {
            appBar.visibility = View.GONE
        }

        // Looked up once and captured by both callbacks, each of which hides it.
        val progressBar = findViewById<ProgressBar>(ResourceIds.web_progress_bar)
        progressBar.visibility = View.VISIBLE
        WebViewConfigurer(analytics).configure(
            webView,
            WebViewConfigurer.ConfigParams(params.url, params.cacheEnabled, params.dismissTrigger, params.storageEnabled),
            {
                progressBar.visibility = View.GONE
                // Example: with showTitle true, title "" becomes the page's title after loading,
                // while title "Help" keeps "Help".
                if (params.showTitle && params.title.isEmpty()) {
                    appBar.title = webView.title
                }
            },
            {
                progressBar.visibility = View.GONE
                webView.visibility = View.GONE
                findViewById<View>(ResourceIds.web_view_error_layout).visibility = View.VISIBLE
            }
        )
        webView.addJavascriptInterface(WebViewEventBridge(this), "Android")
        // A null or empty token loads with no extra headers; otherwise the request carries
        // Authorization: Bearer followed by the token.
        val token = params.authToken
        if (token.isNullOrEmpty()) {
            webView.loadUrl(params.url)
        } else {
            webView.loadUrl(params.url, mapOf("Authorization" to "Bearer $token"))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * The only extra this screen reads, and getStartIntent is the one builder that writes it.
         */
        private const val EXTRA_PARAMS = "WEBVIEW_ACTIVITY_PARAMS_KEY"

        @JvmStatic
        fun getStartIntent(context: Context, params: WebViewParams): Intent =
            Intent(context, WebViewActivityNew::class.java).putExtra(EXTRA_PARAMS, params)
    }
}
