package consumer.dto;

import s7.c_2;

/**
 * No constructor or setters are declared, so a plain new instance reports false for both flags.
 */
public class MarketingPreferencesDto {
    @c_2("MarketingConsent")
    private boolean marketingConsent;

    @c_2("ProfilingAndTracking")
    private boolean profilingAndTracking;

    public boolean getMarketingConsent() {
        return marketingConsent;
    }

    public boolean getProfilingAndTracking() {
        return profilingAndTracking;
    }
}
