package com.welsanix.sky.grabsdk.util;

import android.content.Context;
import android.util.Log;

/** Logs what the customer does in the ordering screens: an action code and its details. */
public class CursusLog {

    private static final String TAG = "CursusLog";

    public void logCustomerAction(Context context, String actionId, String details) {
        Log.i(TAG, context.getClass().getSimpleName() + " action " + actionId + " " + details);
    }
}
