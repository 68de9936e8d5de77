// Stand-in for Google Play services' AdvertisingIdClient (play-services-ads-identifier, which the registry here
// does not serve): a device without an advertising id, so the id it answers is null.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
