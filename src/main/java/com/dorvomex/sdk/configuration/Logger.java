package com.dorvomex.sdk.configuration;

import android.util.Log;

/** The SDK's log: each level writes one line to the Android log, under the SDK's tag or the given one. */
public final class Logger {

    private static final String TAG = "DorvoMexSdk";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** category selects a kind of diagnostic output; it is written with the line. */
    public static void debug(String tag, long category, String message) {
        Log.d(tag, "[" + category + "] " + message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
