// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): fetches the configured account's venue list from the SDK's server.
package com.dorvomex.sdk.llprivate;

import com.dorvomex.sdk.llpublic.LLVenueList;

import kotlin.coroutines.Continuation;

public class VenueListDownloader implements VenueListRetriever {
    @Override
    public Object retrieveVenueList(Continuation<? super LLVenueList> continuation) {
        return VenueListLogicKt.downloadVenueList(continuation);
    }
}
