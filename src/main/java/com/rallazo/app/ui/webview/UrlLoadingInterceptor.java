/*
 * Contract for deciding whether a web-view load is overridden, given either a bare URL string or a
 * request.
 */
package com.rallazo.app.ui.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface UrlLoadingInterceptor {
    boolean shouldOverrideUrl(WebView view, String url);
    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
