/*
 * Builds one welcome page's view for a given context; this is the page type the pager adapter
 * holds.
 */
package com.rallazo.app.ui.welcome.view;

import android.content.Context;
import android.view.View;

public interface WelcomePageFactory {
    View createView(Context context);
}
