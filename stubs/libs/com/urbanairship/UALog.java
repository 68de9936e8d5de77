// Stand-in for Airship's UALog: the SDK's logger, writing to android.util.Log under the tag "Airship".
package com.urbanairship;

import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class UALog {
    private static final String TAG = "Airship";

    private UALog() {
    }

    /** Verbose message built only when verbose logging is on. */
    public static void v(Throwable throwable, Function0<String> message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, message.invoke(), throwable);
    }

    /** Error message, formatted with String.format when arguments are given. */
    public static void e(Throwable throwable, String message, Object... args) {
        Log.e(TAG, args == null || args.length == 0 ? message : String.format(message, args), throwable);
    }
}
