// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): answer to a venue list request.
package com.dorvomex.sdk.llpublic;

public interface LLOnGetVenueListCallback {
    void successCallback(LLVenueList venueList);

    void failureCallback(Throwable throwable);
}
