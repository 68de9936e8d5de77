/*
 * Two static final int constants, which the compiler inlines into any class that reads them.
 */
package app.forceupgrade;

/** Layout id constants. */
public final class LayoutIds {
  public static final int firstId = 2131558444;
  public static final int secondId = 2131558571;
}
