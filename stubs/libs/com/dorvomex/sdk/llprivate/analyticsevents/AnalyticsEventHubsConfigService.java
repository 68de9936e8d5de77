// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the Retrofit service that reads an account's event-posting settings
// (relative to the credentials base URL of the provider).
package com.dorvomex.sdk.llprivate.analyticsevents;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AnalyticsEventHubsConfigService {
    @GET("{accountID}")
    Object getEventHubsConfig(@Path("accountID") String accountID, @Query("environment") String environmentName,
            Continuation<? super AnalyticsEventHubsConfig> continuation);
}
