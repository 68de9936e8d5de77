// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): where a batch of analytics events is posted: the URL, the HTTP
// headers to send with it, and the largest message the server takes.
package com.dorvomex.sdk.llprivate.analyticsevents;

import java.util.Collections;
import java.util.Map;

public class AnalyticsEventHubsConfig {
    private String url;
    private Map<String, String> headers;
    private int maxMessageLengthBytes;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers != null ? headers : Collections.<String, String>emptyMap();
    }

    public int getMaxMessageLengthBytes() {
        return maxMessageLengthBytes;
    }

    @Override
    public String toString() {
        // Header values carry credentials, so only their names are shown.
        return "AnalyticsEventHubsConfig(url=" + url + ", headers=" + getHeaders().keySet()
                + ", maxMessageLengthBytes=" + maxMessageLengthBytes + ")";
    }
}
