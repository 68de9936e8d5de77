/*
 * Declares update settings: a version name, a latest version code, and a method that triggers an
 * update check.
 */
package com.rallazo.migration;

public interface AppUpdateConfig {

    String getVersionName();

    void checkForUpdate();

    long getLatestVersionCode();
}
