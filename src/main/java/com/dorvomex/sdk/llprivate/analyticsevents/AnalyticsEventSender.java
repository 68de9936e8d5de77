/*
 * Posts a JSON body with the given headers to a full URL and returns the raw HTTP response, which
 * carries no body.
 */
package com.dorvomex.sdk.llprivate.analyticsevents;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface AnalyticsEventSender {

    public Object postEvents(String aURLString, Map<String, String> httpHeaders, RequestBody jsonBody, Continuation<? super Response<Void>> continuation);
}
