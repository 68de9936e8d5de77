// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): gives where and how an account's analytics events are posted, for one
// analytics environment.
package com.dorvomex.sdk.llprivate.analyticsevents;

import kotlin.coroutines.Continuation;

public interface AnalyticsEventHubsConfigProvider {
    Object getEventHubsConfig(String accountID, String environmentName, Continuation<? super AnalyticsEventHubsConfig> continuation);
}
