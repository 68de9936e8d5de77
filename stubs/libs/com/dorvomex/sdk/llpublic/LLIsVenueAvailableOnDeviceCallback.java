// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): receives whether a venue's assets are all on the device, or why that
// could not be told.
package com.dorvomex.sdk.llpublic;

public interface LLIsVenueAvailableOnDeviceCallback {
    void successCallback(boolean available);

    void failureCallback(Throwable throwable);
}
