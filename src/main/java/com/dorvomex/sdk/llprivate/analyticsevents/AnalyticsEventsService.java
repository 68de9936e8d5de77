/*
 * Retrofit endpoint for a POST whose full URL is supplied on each call through @Url, replacing the
 * base URL; headers come from the map, and the request body is sent unchanged.
 */
package com.dorvomex.sdk.llprivate.analyticsevents;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AnalyticsEventsService {

    @POST
    public Object postEvents(@Url String aURLString, @HeaderMap Map<String, String> httpHeaders, @Body RequestBody jsonBody, Continuation<? super Response<Void>> continuation);
}
