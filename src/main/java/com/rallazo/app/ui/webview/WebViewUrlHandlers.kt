/*
 * Chains URL interceptors so that the second one is asked only when the first returns false, for
 * both the string callback and the request callback.
 */
@file:JvmName("UrlLoadingInterceptors")

package com.rallazo.app.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * An internal (one-way) composition to chain [UrlLoadingInterceptor] instances.
 *
 * @param then The next interceptor to invoke.
 */
internal infix fun UrlLoadingInterceptor.andThen(then: UrlLoadingInterceptor): UrlLoadingInterceptor {
    return object : UrlLoadingInterceptor {
        override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
            // In a andThen b andThen c, the first interceptor that returns true stops the rest
            // from being called.
            return this@andThen.shouldOverrideUrl(view, url) || then.shouldOverrideUrl(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            return this@andThen.shouldOverrideUrlLoading(view, request) ||
                then.shouldOverrideUrlLoading(view, request)
        }
    }
}
