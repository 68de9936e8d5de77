/*
 * Parses version text into major, minor and patch numbers, and compares versions by major number,
 * then by minor.
 */
package app.version;

public class Version {

  private final int  major;
  private final int  minor;
  private final int  patch;

  private Version(String versionString) {
    // Example: "2.10.3-beta+build" loses its suffix and splits into 2, 10 and 3. Fewer than three
    // dot groups throws ArrayIndexOutOfBoundsException, and a group that is not a number throws
    // NumberFormatException.
    versionString = stripSuffix(versionString);
    String[] groups = versionString.split("\\.");
    this.major = Integer.parseInt(groups[0]);
    this.minor = Integer.parseInt(groups[1]);
    this.patch = Integer.parseInt(groups[2]);
  }

  private String stripSuffix(String version) {
    String suffixless = version;
    if (version.contains("-")) {
      String[] parts = version.split("-");
      suffixless = parts[0];
    }

    if (suffixless.contains("+")) {
      String[] parts = suffixless.split("\\+");
      suffixless = parts[0];
    }
    return suffixless;
  }

  public static Version parse(String versionString) {
    return new Version(versionString);
  }

  public boolean isMajorNewer(Version other) {
    return this.major > other.major;
  }

  public boolean isNewerThan(Version other) {
    // Patch is not compared, so 1.2.5 is not newer than 1.2.3.
    return isMajorNewer(other) || (this.major == other.major && this.minor > other.minor);
  }
}
