// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): where the SDK sends its analytics events, if anywhere,
// and the environment name it asks the events configuration for.
package com.dorvomex.sdk.llprivate.analyticsevents;

public enum AnalyticsServerType {
    NONE("none"),
    PRODUCTION("production");

    private final String environmentName;

    AnalyticsServerType(String environmentName) {
        this.environmentName = environmentName;
    }

    public String getEnvironmentName() {
        return environmentName;
    }
}
