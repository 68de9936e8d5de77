/*
 * Gson mapping of two consent flags, exposed read-only through getters; a missing key leaves a
 * flag false.
 */
package consumer.dto;

import com.google.gson.annotations.SerializedName;

public class MarketingPreferencesDto {
    @SerializedName("MarketingConsent")
    private boolean marketingConsent;

    @SerializedName("ProfilingAndTracking")
    private boolean profilingAndTracking;

    public boolean getMarketingConsent() {
        return marketingConsent;
    }

    public boolean getProfilingAndTracking() {
        return profilingAndTracking;
    }
}
