// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): gives the venue list of the configured account.
package com.dorvomex.sdk.llprivate;

import com.dorvomex.sdk.llpublic.LLVenueList;

import kotlin.coroutines.Continuation;

public interface VenueListRetriever {
    Object retrieveVenueList(Continuation<? super LLVenueList> continuation);
}
