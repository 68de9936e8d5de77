package packageinfo;

/**
 * Where the app reads the installed packages' information from.
 */
public interface PackageInfoSource {
}
