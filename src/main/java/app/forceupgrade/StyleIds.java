/*
 * Two compile-time int constants; each class that reads them gets the values copied in when it is
 * compiled.
 */
package app.forceupgrade;

/** Style id constants. */
public final class StyleIds {
  public static final int firstId = 2132018651;
  public static final int secondId = 2132018655;
}
