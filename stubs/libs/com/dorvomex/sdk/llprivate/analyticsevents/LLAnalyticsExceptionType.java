// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): why a batch of analytics events could not be made.
package com.dorvomex.sdk.llprivate.analyticsevents;

public enum LLAnalyticsExceptionType {
    FIRST_EVENT_TOO_BIG
}
