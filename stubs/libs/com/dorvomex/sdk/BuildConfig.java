// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the constants fixed when the SDK was built. The version code is
// read off the version name the SDK reports (3.2.53: major, minor and patch, two digits each).
package com.dorvomex.sdk;

public final class BuildConfig {

    public static final String locusMapsAndroidSDKVersionCode = "30253";

    private BuildConfig() {
    }
}
