/*
 * Stand-in for the Optimizely Android SDK's client (com.optimizely.ab:android-sdk, not served here):
 * only the member the app calls. The experiments live in a project datafile on Optimizely's
 * servers, which this build cannot fetch; without a datafile no experiment is running, so no
 * user is bucketed into a variation and getVariation answers null, as the SDK does then.
 */
package com.optimizely.ab.android.sdk;

import com.optimizely.ab.config.Variation;

import java.util.Map;

public class OptimizelyClient {

    public Variation getVariation(String experimentKey, String userId, Map<String, ?> attributes) {
        return null;
    }
}
