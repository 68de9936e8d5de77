// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the default downloader of a venue's dynamic points of interest
// (live states such as security wait times) from the SDK's server.
package com.dorvomex.sdk.llprivate.dynamicpois;

import com.dorvomex.sdk.llprivate.LLDynamicPOIsList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class DynamicPOIsDownloaderImpl implements DynamicPOIsDownloader {
    @Override
    public Object downloadDynamicPOIs(String accountID, String venueId,
            Function2<? super LLDynamicPOIsList, ? super Continuation<? super Unit>, ? extends Object> onSuccess,
            Function2<? super Throwable, ? super Continuation<? super Unit>, ? extends Object> onFailure,
            Continuation<? super Unit> continuation) {
        return DynamicPOIsLogicKt.downloadAllDynamicPOIs(accountID, venueId, onSuccess, onFailure, continuation);
    }
}
