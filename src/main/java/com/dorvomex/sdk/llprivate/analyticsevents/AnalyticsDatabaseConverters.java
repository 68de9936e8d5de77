/*
 * Maps an AnalyticsServerType to its constant name for storage and back again; null passes through
 * both ways, and a name that matches no constant makes valueOf throw IllegalArgumentException.
 */
package com.dorvomex.sdk.llprivate.analyticsevents;

public final class AnalyticsDatabaseConverters {

    public final String analyticsServerTypeToString(AnalyticsServerType analyticsServerType) {
        return analyticsServerType != null ? analyticsServerType.name() : null;
    }

    public final AnalyticsServerType fromString(String analyticsServerTypeName) {
        return analyticsServerTypeName != null ? AnalyticsServerType.valueOf(analyticsServerTypeName) : null;
    }
}
