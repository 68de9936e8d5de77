package com.rallazo.app.ui.navigation;

import android.app.Activity;
import android.content.Intent;

/**
 * App-wide moves between screens that no single screen owns.
 */
public final class AppNavigator {

    private static final AppNavigator INSTANCE = new AppNavigator();

    private static final String HOME = "com.rallazo.app.ui.root.view.RootActivity";

    private AppNavigator() {}

    public static AppNavigator getInstance() {
        return INSTANCE;
    }

    /** Starts the app again from its launcher screen, in a new task. */
    public void restart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /** Back to the main screen, closing the screens above it. */
    public void navigateHome(Activity activity) {
        Intent intent = new Intent().setClassName(activity, HOME)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** The transition of a screen left with back. */
    public void onBackNavigation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
