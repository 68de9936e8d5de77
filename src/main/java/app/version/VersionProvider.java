package app.version;

/**
 * The version name of the running app.
 */
public interface VersionProvider {

    String getVersion();
}
