package com.rallazo.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network helpers shared by the screens. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** True while the active network is connected; no connectivity service counts as offline. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
