// Stand-in for Heap's VendorIdRetriever: the contract for reading the device's vendor (app set) id.
package io.heap.core.identifier;

import android.content.Context;

public interface VendorIdRetriever {
    String getVendorId(Context context);
}
