package com.rallazo.app.ui.lounge_details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import analytics.ScreenName;
import analyticsevents.PreBookEvent;

import com.rallazo.app.ui.webview.WebViewActivity;
import com.rallazo3.R;

public class PreBookWebView extends WebViewActivity {

    /**
     * Returns null when there are no extras. An absent key also gives null.
     */
    private String getLoungeCode() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString("KEY_LOUNGE_CODE");
        }
        return null;
    }

    private String getLoungeName() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.getString("KEY_LOUNGE_NAME");
        }
        return null;
    }

    /**
     * Creates an intent for the pre-book webView.
     *
     * @param packageContext calling activity
     * @param url source for the webView
     * @param toolbarTitle title
     * @param loungeName name
     * @param loungeCode code
     * @param showDisclaimer show disclaimer
     * @return intent activity
     */
    public static Intent createIntent(
            Context packageContext, String url, String toolbarTitle,
            String loungeName, String loungeCode, Boolean showDisclaimer) {
        // Defaults to showing the subtitle, with an empty source.
        return createIntentWithOptions(
                packageContext, url, toolbarTitle, loungeName, loungeCode, true, "", showDisclaimer);
    }

    /**
     * Creates an intent for the pre-book webView with the given options.
     *
     * @param packageContext calling activity
     * @param url source for the webView
     * @param toolbarTitle title
     * @param loungeName name
     * @param loungeCode code
     * @param showSubtitle show the subtitle or not
     * @param source source
     * @param showDisclaimer show disclaimer
     * @return Intent for activity launch
     */

    public static Intent createIntentWithOptions(
            Context packageContext, String url,
            String toolbarTitle, String loungeName, String loungeCode, boolean showSubtitle,
            String source, Boolean showDisclaimer) {

        // The target class is replaced below, so this subclass is launched while keeping the base
        // extras.
        Intent intent = newIntent(
                packageContext, url, toolbarTitle, showSubtitle, source,
                true, false
        );

        intent.setClass(packageContext, PreBookWebView.class);
        intent.putExtra("KEY_LOUNGE_NAME", loungeName);
        intent.putExtra("KEY_LOUNGE_CODE", loungeCode);
        // Unboxing a null showDisclaimer throws NullPointerException. Without the flag, the
        // disclaimer extra is left out.
        if (showDisclaimer) {
            intent.putExtra("KEY_DISCLAIMER_TEXT", packageContext.getString(R.string.pre_book_disclaimer));
        }
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
        // Tracked on every back press, including presses that only step back in web history. It
        // runs after super, which may already be finishing the activity.
        analytics.track(new PreBookEvent(getLoungeName(), getLoungeCode(), "WebView_Close"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics.track(ScreenName.PREBOOK_WEBVIEW.getScreen());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_menu_done) {
            // The done item tracks the same close event as back before finishing.
            analytics.track(new PreBookEvent(getLoungeName(), getLoungeCode(), "WebView_Close"));
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
