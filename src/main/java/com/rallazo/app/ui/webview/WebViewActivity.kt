/*
 * Reads all of its settings from intent extras written by the companion's builders. onCreate sets
 * up the app bar and the optional disclaimer. It then hands the url, cache, dismiss-trigger and
 * storage settings to WebViewConfigurer, together with a loaded callback and an error callback.
 * Finally it adds a JavaScript bridge and loads the url. getStartIntent and createIntent both go
 * through newIntent, and only getStartIntent adds the token and fullscreen extras.
 */
package com.rallazo.app.ui.webview

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.rallazo.app.ResourceIds
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import javax.inject.Inject

/**
 * Shows a web page in the app. The page title goes in the app bar unless a title is given or the
 * title is hidden; a page that loads the dismiss trigger url closes the screen with RESULT_OK.
 */
open class WebViewActivity : WebViewActivityBase() {

    /**
     * Read only in onCreate, where it becomes WebViewConfigurer's constructor argument.
     */
    @Inject
    lateinit var analytics: EventTracker

    /**
     * Protected and lateinit: it is assigned from the layout in onCreate, so subclasses can use it
     * only after super.onCreate.
     */
    protected lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_layout)
        webView = findViewById(ResourceIds.web_view)

        val appBar = findViewById<ConsolidationAppBarLayout>(ResourceIds.toolbar_layout)
        appBar.setupSupportActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing title extra becomes an empty string, which the loaded callback treats as a
        // request to use the page's own title.
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val showTitle = intent.getBooleanExtra(EXTRA_SHOW_TITLE, true)
        // A hidden title wins: with showTitle false the bar stays untitled even after loading,
        // because the loaded callback also checks showTitle.
        appBar.title = if (showTitle) title else null
        // A full-screen page shows no app bar at all.
        if (intent.getBooleanExtra(EXTRA_FULLSCREEN, false)) {
            appBar.visibility = View.GONE
        }

        // The disclaimer view appears only when this extra is present; startWebView writes it, and
        // none of the companion builders do.
        intent.getStringExtra(EXTRA_DISCLAIMER_TEXT)?.let { disclaimer ->
            findViewById<TextView>(R.id.web_view_disclaimer).apply {
                text = disclaimer
                visibility = View.VISIBLE
            }
        }

        // A missing url extra becomes an empty string, which is still passed on and loaded.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        showProgressBar(true)
        // When the extras are missing, cache defaults to on and storage to off, the same defaults
        // as createIntent.
        WebViewConfigurer(analytics).configure(
            webView,
            WebViewConfigurer.ConfigParams(
                url,
                intent.getBooleanExtra(EXTRA_CACHE_ENABLED, true),
                intent.getStringExtra(EXTRA_DISMISS_TRIGGER).orEmpty(),
                intent.getBooleanExtra(EXTRA_STORAGE_ENABLED, false)
            ),
            {
                showProgressBar(false)
                // Without a title of its own, the app bar takes the page's title.
                if (showTitle && title.isEmpty()) {
                    appBar.title = webView.title
                }
            },
            {
                // On failure the web view is hidden and the error layout takes its place; nothing
                // here retries the load.
                showProgressBar(false)
                webView.visibility = View.GONE
                findViewById<View>(ResourceIds.web_view_error_layout).visibility = View.VISIBLE
            }
        )
        // Page scripts reach WebViewEventBridge through the JavaScript name Android.
        webView.addJavascriptInterface(WebViewEventBridge(this), "Android")

        // A token goes as a bearer Authorization header with the first request only.
        val token = intent.getStringExtra(EXTRA_TOKEN)
        // Example: token "abc" sends the header Authorization: Bearer abc, while a null or empty
        // token sends no extra header.
        if (token.isNullOrEmpty()) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl(url, mapOf("Authorization" to "Bearer $token"))
        }
    }

    private fun showProgressBar(visible: Boolean) {
        findViewById<ProgressBar>(ResourceIds.web_progress_bar).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Up finishes the activity instead of navigating to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * The keys are private, so intents should come from the builders below; only the
         * disclaimer key is internal, so that startWebView can use it.
         */
        private const val EXTRA_URL = "KEY_URL"
        private const val EXTRA_TITLE = "KEY_TITLE"
        private const val EXTRA_CACHE_ENABLED = "KEY_CACHE_ENABLED"
        private const val EXTRA_DISMISS_TRIGGER = "KEY_DISMISS_TRIGGER"
        private const val EXTRA_TOKEN = "KEY_TOKEN"
        private const val EXTRA_SHOW_TITLE = "KEY_SHOW_TITLE"
        private const val EXTRA_FULLSCREEN = "KEY_FULLSCREEN"
        private const val EXTRA_STORAGE_ENABLED = "KEY_STORAGE_ENABLED"
        internal const val EXTRA_DISCLAIMER_TEXT = "KEY_DISCLAIMER_TEXT"

        /**
         * A null token is stored as a null extra, which onCreate treats the same as an empty one.
         */
        @JvmStatic
        fun getStartIntent(
            context: Context,
            url: String,
            title: String,
            cacheEnabled: Boolean,
            dismissTrigger: String,
            token: String?,
            showTitle: Boolean,
            fullscreen: Boolean,
            storageEnabled: Boolean
        ): Intent = newIntent(context, url, title, cacheEnabled, dismissTrigger, showTitle, storageEnabled)
            .putExtra(EXTRA_TOKEN, token)
            .putExtra(EXTRA_FULLSCREEN, fullscreen)

        /**
         * JvmOverloads creates Java overloads for the trailing defaults; for example,
         * createIntent(context, url, title) caches, has no dismiss trigger, shows the title and
         * turns storage off.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            url: String,
            title: String,
            cacheEnabled: Boolean = true,
            dismissTrigger: String = "",
            showTitle: Boolean = true,
            storageEnabled: Boolean = false
        ): Intent = newIntent(context, url, title, cacheEnabled, dismissTrigger, showTitle, storageEnabled)

        /**
         * Omits the token, fullscreen and disclaimer extras, so onCreate reads them as absent: no
         * auth header, app bar shown, no disclaimer.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
            title: String,
            cacheEnabled: Boolean,
            dismissTrigger: String,
            showTitle: Boolean,
            storageEnabled: Boolean
        ): Intent = Intent(context, WebViewActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra(EXTRA_TITLE, title)
            .putExtra(EXTRA_CACHE_ENABLED, cacheEnabled)
            .putExtra(EXTRA_DISMISS_TRIGGER, dismissTrigger)
            .putExtra(EXTRA_SHOW_TITLE, showTitle)
            .putExtra(EXTRA_STORAGE_ENABLED, storageEnabled)
    }
}
