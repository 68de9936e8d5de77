// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): AnalyticsEvent, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.llprivate.analyticsevents;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One queued analytics event row: the server it goes to, the account it belongs to, its JSON text
 * and how many sends have failed. An id of 0 lets the database assign one on insert.
 */
@Entity(tableName = "analyticsEvent")
public final class AnalyticsEvent {

    private final AnalyticsServerType serverType;

    private final String accountID;

    private final String jsonString;

    private int retryCount;

    @PrimaryKey(autoGenerate = true)
    private int id;

    public AnalyticsEvent(AnalyticsServerType serverType, String accountID, String jsonString, int retryCount) {
        this.serverType = serverType;
        this.accountID = accountID;
        this.jsonString = jsonString;
        this.retryCount = retryCount;
    }

    public AnalyticsServerType getServerType() {
        return serverType;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getJsonString() {
        return jsonString;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "AnalyticsEvent(serverType=" + serverType + ", accountID=" + accountID + ", jsonString=" + jsonString
                + ", retryCount=" + retryCount + ", id=" + id + ")";
    }
}
