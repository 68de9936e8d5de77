/*
 * Sends analytics events by building a new Retrofit client on every call, starting from the
 * builder that LLUtilKt.configureRetrofit returns, and delegating the POST to
 * AnalyticsEventsService.
 */
package com.dorvomex.sdk.llprivate.analyticsevents;

import com.dorvomex.sdk.llprivate.LLUtilKt;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;

public final class AnalyticsEventSenderImpl implements AnalyticsEventSender {

    public AnalyticsEventSenderImpl() {}

    @Override
    public Object postEvents(String aURLString, Map<String, String> httpHeaders, RequestBody jsonBody, Continuation<? super Response<Void>> continuation) {
        AnalyticsEventsService analyticsEventsService = LLUtilKt.configureRetrofit("https://www.sdk-parent.example/") // Irrelevant, but passed-in aURLString overrides this
                .build()
                .create(AnalyticsEventsService.class);
        // The response is returned unchanged; a Retrofit Response does not throw on an error
        // status, so the caller must check the status code itself.
        return analyticsEventsService.postEvents(aURLString, httpHeaders, jsonBody, continuation);
    }
}
