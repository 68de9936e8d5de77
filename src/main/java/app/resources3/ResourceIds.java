/*
 * Holds one resource id as a constant, which callers compile in.
 */
package app.resources3;

public final class ResourceIds {
    public static final int resourceId = 2131951634;
}
