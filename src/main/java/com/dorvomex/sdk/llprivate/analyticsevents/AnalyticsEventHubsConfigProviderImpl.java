package com.dorvomex.sdk.llprivate.analyticsevents;

import com.dorvomex.sdk.llprivate.LLUtilKt;

import kotlin.coroutines.Continuation;

public final class AnalyticsEventHubsConfigProviderImpl implements AnalyticsEventHubsConfigProvider {

    public AnalyticsEventHubsConfigProviderImpl() {}

    @Override
    public Object getEventHubsConfig(String accountID, String accessToken, Continuation<? super AnalyticsEventHubsConfig> continuation) {
        // A new Retrofit client is built on every call. The base URL must end in '/' for Retrofit
        // to accept it.
        AnalyticsEventHubsConfigService eventHubsConfigService = LLUtilKt.configureRetrofit("https://rest.sdk-vendor.example/v3/azureServicebusCredentials/")
                .build()
                .create(AnalyticsEventHubsConfigService.class);

        return eventHubsConfigService.getEventHubsConfig(accountID, accessToken, continuation);
    }
}
