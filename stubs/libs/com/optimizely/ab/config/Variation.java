/*
 * Stand-in for the Optimizely SDK's Variation (com.optimizely.ab:core-api, not served here):
 * a variation of an experiment, known by its key.
 */
package com.optimizely.ab.config;

public class Variation {

    private final String key;

    public Variation(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
