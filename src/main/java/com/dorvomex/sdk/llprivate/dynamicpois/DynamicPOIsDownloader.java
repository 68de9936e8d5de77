/*
 * Fetches the dynamic POIs of one venue for an account and reports the outcome through suspend
 * callbacks: onSuccess receives the list and onFailure receives the error.
 */
package com.dorvomex.sdk.llprivate.dynamicpois;

import com.dorvomex.sdk.llprivate.LLDynamicPOIsList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DynamicPOIsDownloader {

    public Object downloadDynamicPOIs(String accountID, String venueId, Function2<? super LLDynamicPOIsList,? super Continuation<? super Unit>,? extends Object> onSuccess, Function2<? super Throwable,? super Continuation<? super Unit>, ? extends Object> onFailure, Continuation<? super Unit> continuation);
}
