/*
 * Declares the component method that fills a WebViewActivityNew's injected fields.
 */
package com.rallazo.app.ui.webview;

public interface WebViewActivityNewInjector {
  void inject(WebViewActivityNew wvan);
}
