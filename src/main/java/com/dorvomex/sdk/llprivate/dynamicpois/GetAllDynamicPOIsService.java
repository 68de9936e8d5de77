/*
 * Retrofit GET of one venue's dynamic POIs: the venue id fills the relative path, the value named
 * accessToken goes out as the x-account-id header, and results come back as a string-keyed map of
 * lists.
 */
package com.dorvomex.sdk.llprivate.dynamicpois;

import com.dorvomex.sdk.llprivate.LLDynamicPOIsList;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface GetAllDynamicPOIsService {

    @GET("venueId/{venueID}/dynamic-poi")
    public Object getAllDynamicPOIs(@Header("x-account-id") String accessToken, @Path("venueID") String venueId, Continuation<? super Map<String,LLDynamicPOIsList>> continuation);
}
