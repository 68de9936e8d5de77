/*
 * Extends the web view screen's binding with the pre-book web view. The base fields are bound
 * first and this class's web view after, and clearing runs in the reverse order.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.rallazo.app.ui.webview.WebViewActivity_ViewBinding;
import com.rallazo3.R;

public class PreBookWebView_ViewBinding extends WebViewActivity_ViewBinding {
  private PreBookWebView target;

  public PreBookWebView_ViewBinding(PreBookWebView target, View source) {
    super(target, source);
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PreBookWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // The base binding is unbound last, after this class has cleared its own reference and field.
    super.unbind();
  }
}
