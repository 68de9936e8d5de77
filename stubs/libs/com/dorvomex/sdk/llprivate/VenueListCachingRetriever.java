// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the default venue list source: downloads the list and keeps a copy
// on disk, and falls back to that copy when the download fails.
package com.dorvomex.sdk.llprivate;

import com.dorvomex.sdk.llpublic.LLVenueList;

import kotlin.coroutines.Continuation;

public class VenueListCachingRetriever implements VenueListRetriever {
    @Override
    public Object retrieveVenueList(Continuation<? super LLVenueList> continuation) {
        return VenueListLogicKt.downloadVenueListAndCacheToDisk(continuation);
    }
}
