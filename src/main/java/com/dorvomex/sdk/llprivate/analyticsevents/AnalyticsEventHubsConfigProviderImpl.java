package com.dorvomex.sdk.llprivate.analyticsevents;

import com.dorvomex.sdk.llprivate.LLUtilKt;
import com.dorvomex.sdk.llprivate.VenueListLogicKt;

import kotlin.coroutines.Continuation;

public final class AnalyticsEventHubsConfigProviderImpl implements AnalyticsEventHubsConfigProvider {

    public AnalyticsEventHubsConfigProviderImpl() {}

    @Override
    public Object getEventHubsConfig(String accountID, String accessToken, Continuation<? super AnalyticsEventHubsConfig> continuation) {
        // A new Retrofit client is built on every call. The base URL must end in '/' for Retrofit
        // to accept it. It lies under the SDK's REST base, which the setting "ll_rest_base_url"
        // can point elsewhere (by default https://rest.sdk-vendor.example/v3/).
        AnalyticsEventHubsConfigService eventHubsConfigService = LLUtilKt.configureRetrofit(VenueListLogicKt.getLL_REST_BASE_URL() + "azureServicebusCredentials/")
                .build()
                .create(AnalyticsEventHubsConfigService.class);

        return eventHubsConfigService.getEventHubsConfig(accountID, accessToken, continuation);
    }
}
