/*
 * Holds one integer icon resource id, referenced by name instead of by literal.
 */
package app.resources4;

public final class IconIds {

    public static final int icon = 2131231463;

}
