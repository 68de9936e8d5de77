// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): one message of analytics events: as many of the given events, in
// order, as fit in the server's largest message. The message is a JSON array with one entry per
// event, its JSON text as the body and the account as a property.
package com.dorvomex.sdk.llprivate.analyticsevents;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class AnalyticsEventBatch {
    private final int numberOfEvents;
    private final String data;

    private AnalyticsEventBatch(int numberOfEvents, String data) {
        this.numberOfEvents = numberOfEvents;
        this.data = data;
    }

    public int getNumberOfEvents() {
        return numberOfEvents;
    }

    public String getData() {
        return data;
    }

    public static AnalyticsEventBatch createBatch(String accountId, List<String> jsonStrings, int maxMessageLengthBytes) {
        JSONArray entries = new JSONArray();
        String data = entries.toString();
        for (String jsonString : jsonStrings) {
            JSONArray candidate = copyWith(entries, entry(accountId, jsonString));
            String candidateData = candidate.toString();
            if (candidateData.getBytes(StandardCharsets.UTF_8).length > maxMessageLengthBytes) {
                break;
            }
            entries = candidate;
            data = candidateData;
        }
        if (entries.length() == 0 && !jsonStrings.isEmpty()) {
            throw new LLAnalyticsException("analytics event larger than |" + maxMessageLengthBytes + "| bytes",
                    LLAnalyticsExceptionType.FIRST_EVENT_TOO_BIG);
        }
        return new AnalyticsEventBatch(entries.length(), data);
    }

    private static JSONObject entry(String accountId, String jsonString) {
        try {
            return new JSONObject()
                    .put("Body", jsonString)
                    .put("UserProperties", new JSONObject().put("accountId", accountId));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONArray copyWith(JSONArray entries, JSONObject entry) {
        JSONArray copy = new JSONArray();
        for (int i = 0; i < entries.length(); i++) {
            copy.put(entries.opt(i));
        }
        return copy.put(entry);
    }
}
