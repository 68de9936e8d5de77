// Stand-in for Heap's AdvertiserIdRetriever: the contract for reading the device's advertising id.
package io.heap.core.identifier;

import android.content.Context;

public interface AdvertiserIdRetriever {
    String getAdvertiserId(Context context);
}
