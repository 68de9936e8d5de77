/*
 * Binds four views of a WebViewActivity into its fields by id and clears those fields again on
 * unbind.
 */
package com.rallazo.app.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * Each lookup throws if the id is absent from source or, for the typed lookups, if the view is
     * of another class; the quoted string names the field in that error. errorView is fetched
     * untyped, as a plain View.
     */
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.webview_title, "field 'titleTextView'", TextView.class);
        target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    }

    @Override
    public void unbind() {
        // The target is kept in a local before the field is nulled, so its view fields can still
        // be cleared afterwards. A second unbind finds null and throws.
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.toolbar = null;
        target.titleTextView = null;
        target.errorView = null;
    }
}
