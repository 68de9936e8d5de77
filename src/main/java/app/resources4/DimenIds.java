/*
 * Integer dimension resource ids for three spacing sizes, referenced by name instead of by
 * literal.
 */
package app.resources4;

public final class DimenIds {

    public static final int spacingSmall = 2131165440;

    public static final int spacingMedium = 2131165816;

    public static final int spacingLarge = 2131165817;

}
