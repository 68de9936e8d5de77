// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the venue list of the configured account, from the venue list
// source the private dependency injector holds.
package com.dorvomex.sdk.llprotected

import com.dorvomex.sdk.llprivate.llPrivateDI
import com.dorvomex.sdk.llpublic.LLVenueList

suspend fun awaitVenueList(): LLVenueList = llPrivateDI().venueListRetriever.retrieveVenueList()
