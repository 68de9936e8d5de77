// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): Images, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.utility;

/**
 * Where the SDK's images are: the images folder of its bundled JavaScript SDK in the app's assets.
 */
public final class Images {

    private static final String IMAGES_URL = "file:///android_asset/dorvomex/js-sdk/images/";

    private Images() {
    }

    /**
     * The URL of an image given by its path relative to the images folder, e.g. "x.svg".
     */
    public static String getImageURL(String relativeImagePath) {
        return IMAGES_URL + relativeImagePath;
    }
}
