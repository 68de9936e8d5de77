/*
 * Captures a lounge's name and code together with a Navigator when created, and hands all three to
 * the navigator whenever navigate is called.
 */
package com.rallazo.app.ui.navigation;

import android.app.Activity;

import com.rallazo.app.navigation.Navigator;

/** The move from the pre-book step to the lounge's pre-book page. */
public final class PreBookNavigation {

    private final String loungeName;
    private final String loungeCode;
    private final Navigator navigator;

    private PreBookNavigation(String loungeName, String loungeCode, Navigator navigator) {
        this.loungeName = loungeName;
        this.loungeCode = loungeCode;
        this.navigator = navigator;
    }

    public static PreBookNavigation create(String loungeName, String loungeCode, Navigator navigator) {
        return new PreBookNavigation(loungeName, loungeCode, navigator);
    }

    /**
     * Each call passes the same stored name and code, with the activity given now.
     */
    public void navigate(Activity activity) {
        navigator.openPreBook(activity, loungeName, loungeCode);
    }
}
