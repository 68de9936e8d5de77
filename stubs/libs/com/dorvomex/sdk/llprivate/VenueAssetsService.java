// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the Retrofit service that fetches a venue asset from its full URL.
package com.dorvomex.sdk.llprivate;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface VenueAssetsService {
    @GET
    @Streaming
    Object downloadFromURL(@Url String url, Continuation<? super ResponseBody> continuation);
}
