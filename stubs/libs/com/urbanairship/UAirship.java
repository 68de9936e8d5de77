// Stand-in for Airship's SDK entry: holds the app's deep-link listener. No push service is reachable
// here, so no push arrives by itself; deepLink runs what the SDK runs when a push's deep link is
// opened, and a run or test calls it to deliver one.
package com.urbanairship;

import com.urbanairship.actions.DeepLinkListener;

public final class UAirship {
    private static final UAirship SHARED = new UAirship();

    private volatile DeepLinkListener deepLinkListener;

    private UAirship() {
    }

    public static UAirship shared() {
        return SHARED;
    }

    public void setDeepLinkListener(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    /** Hands the link to the app's listener; false when none is set or it did not handle it. */
    public boolean deepLink(String deepLink) {
        DeepLinkListener listener = deepLinkListener;
        return listener != null && listener.onDeepLink(deepLink);
    }
}
