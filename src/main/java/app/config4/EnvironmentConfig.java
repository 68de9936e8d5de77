/*
 * Contract for the running build's settings: target environment, cache time-to-live, brand and a
 * region given as a VersionName.
 */
package app.config4;

import app.version.VersionName;

public interface EnvironmentConfig {
    enum Environment {PRODUCTION, UAT, INTE}

    Environment getEnvironment();

    long getCacheTtl();

    Brand getBrand();

    VersionName getRegion();
}
