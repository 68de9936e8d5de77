/*
 * Builds and starts the intents that open web content in the app's WebView screens. Each start
 * function calls startActivity only when its create function returns an intent, and both create
 * functions return null for a null or blank URL. The plain WebView path chooses between two
 * screens with a feature flag and passes the same settings to either one.
 */
package com.rallazo.app.ui.webview

import android.content.Context
import android.content.Intent
import com.rallazo.app.ui.FeatureFlags

fun Context.startAuthenticatedWebView(
    token: String,
    url: String?,
    consumerNumber: String,
    productCode: String?,
    webViewTitle: String?,
) {
    createAuthenticatedIntent(
        token,
        url,
        consumerNumber,
        productCode,
        webViewTitle,
    )?.let { startActivity(it) }
}

fun Context.createAuthenticatedIntent(
    token: String,
    url: String?,
    consumerNumber: String,
    productCode: String?,
    webViewTitle: String?,
): Intent? {
    // A blank URL such as "   " yields null, so startAuthenticatedWebView starts nothing.
    if (url != null && !url.isBlank()) {
        return AuthenticatedWebViewActivity.getStartIntent(
            this,
            AuthenticatedWebViewParams(
                url = url,
                token = token,
                consumerNumber = consumerNumber,
                productCode = productCode,
                webViewTitle = webViewTitle,
            ),
        )
    }
    return null
}

/**
 * @param url Required
 * @param token Optional, for when the url being loaded requires some token authentication.
 */
@JvmOverloads
fun Context.startWebView(
    title: CharSequence?,
    url: CharSequence?,
    token: String? = null,
    showTitle: Boolean = true,
) {
    // cacheEnabled, dismissTrigger, fullscreen and storageEnabled keep their defaults here: true,
    // empty, false and false.
    createWebViewIntent(title, url, token = token, showTitle = showTitle)
        ?.let { intent -> startActivity(intent) }
}

/**
 * Returns null if [url] is null or blank
 */
@JvmOverloads
fun Context.createWebViewIntent(
    title: CharSequence?,
    url: CharSequence?,
    cacheEnabled: Boolean = true,
    dismissTrigger: String = "",
    token: String? = null,
    showTitle: Boolean = true,
    fullscreen: Boolean = false,
    storageEnabled: Boolean = false
): Intent? {
    val urlString = url?.toString()
    // A null title becomes an empty string, while a null url makes the whole result null.
    val titleString = title?.toString().orEmpty()

    @Suppress("SimpleRedundantLet")
    val intent = urlString?.let { url ->
        if (!url.isBlank()) {
            if (FeatureFlags.isNewDesignEnabled) {
                WebViewActivityNew.getStartIntent(
                    this,
                    WebViewActivityNew.WebViewParams(
                        url = url,
                        title = titleString,
                        cacheEnabled = cacheEnabled,
                        dismissTrigger = dismissTrigger,
                        authToken = token,
                        showTitle = showTitle,
                        fullscreen = fullscreen,
                        storageEnabled = storageEnabled,
                    )
                )
            } else {
                // This screen takes the same values positionally, so their order must match its
                // getStartIntent parameters.
                WebViewActivity.getStartIntent(
                    this, url, titleString,
                    cacheEnabled, dismissTrigger,
                    token, showTitle,
                    fullscreen, storageEnabled
                )
            }
        } else null
    }
    return intent
}
