// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): receives a venue's details, or why they could not be had.
package com.dorvomex.sdk.llpublic;

public interface LLOnGetVenueDetailsCallback {
    void successCallback(LLVenue venue);

    void failureCallback(Throwable throwable);
}
