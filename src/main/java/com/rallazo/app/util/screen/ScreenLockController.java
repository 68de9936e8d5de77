package com.rallazo.app.util.screen;

import android.app.Activity;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Keeps the device from locking its screen while a fragment shows something to be scanned (the
 * membership card). Nothing happens when the fragment has no activity.
 */
public final class ScreenLockController {

    private ScreenLockController() {
    }

    public static void lock(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void unlock(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
