/*
 * Four compile-time int constants, inlined into the classes that read them, so changing one means
 * recompiling those classes.
 */
package app.forceupgrade;

/** View id constants. */
public final class ViewIds {
  public static final int firstId = 2131362097;
  public static final int secondId = 2131362099;
  public static final int thirdId = 2131362549;
  public static final int fourthId = 2131363913;
}
