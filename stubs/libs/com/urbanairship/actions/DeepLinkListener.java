// Stand-in for Airship's deep-link listener: the app's answer to a push's deep link.
package com.urbanairship.actions;

public interface DeepLinkListener {
    /** Returns true when the app handled the link. */
    boolean onDeepLink(String deepLink);
}
