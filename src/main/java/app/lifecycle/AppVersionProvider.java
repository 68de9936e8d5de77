/*
 * Supplies a fixed version string through VersionProvider, injectable with no dependencies.
 */
package app.lifecycle;

import javax.inject.Inject;

import app.version.VersionProvider;

public class AppVersionProvider implements VersionProvider {

    @Inject
    public AppVersionProvider() {
    }

    @Override
    public String getVersion() {
        return "6.29.0";
    }
}
