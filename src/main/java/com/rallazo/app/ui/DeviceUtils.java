package com.rallazo.app.ui;

import android.app.Activity;

/** Where a screen's up button leads. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** True when nothing of the app lies beneath the screen (opened from outside), so up opens the home screen. */
    public static boolean shouldNavigateHome(Activity activity) {
        return activity.isTaskRoot();
    }
}
