/*
 * Restarts the app through AppNavigator when UpdateTimeTracker reports that an update is needed,
 * unless the given activity is the splash screen or either web view screen.
 */
package com.rallazo.app;

import app.login.UpdateTimeTracker;

import android.app.Activity;

import com.rallazo.app.ui.splash.SplashActivity;
import com.rallazo.app.ui.webview.WebViewActivity;
import com.rallazo.app.ui.webview.WebViewActivityNew;

import javax.inject.Inject;

import com.rallazo.app.ui.navigation.AppNavigator;

public class ActivityLifecycleCallbacks implements app.lifecycle.PromptTrigger {

    private final UpdateTimeTracker updateTimeTracker;

    @Inject
    ActivityLifecycleCallbacks(final UpdateTimeTracker updateTimeTracker) {
        this.updateTimeTracker = updateTimeTracker;
    }

    @Override
    public void showPrompt(final Activity activity) {
        // Because these screens are excluded, an update check made while one of them is showing
        // leaves it running, and the restart waits for a later call.
        if (updateTimeTracker.isUpdateNeeded() && !isSplashOrWebView(activity)) {
            AppNavigator.getInstance().restart(activity);
        }
    }

    private boolean isSplashOrWebView(final Activity activity) {
        return activity instanceof SplashActivity || activity instanceof WebViewActivity
                || activity instanceof WebViewActivityNew;
    }

    /**
     * Empty body: idle notifications cause no action.
     */
    @Override
    public void onIdle() {

    }

}
