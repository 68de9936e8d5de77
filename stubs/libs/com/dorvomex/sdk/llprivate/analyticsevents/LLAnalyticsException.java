// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): a failure to make a batch of analytics events.
package com.dorvomex.sdk.llprivate.analyticsevents;

import com.dorvomex.sdk.llprivate.LLException;

public class LLAnalyticsException extends LLException {
    private final LLAnalyticsExceptionType type;

    public LLAnalyticsException(String message, LLAnalyticsExceptionType type) {
        super(message);
        this.type = type;
    }

    public LLAnalyticsExceptionType getType() {
        return type;
    }
}
