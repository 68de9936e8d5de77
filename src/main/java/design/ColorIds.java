package design;

/**
 * Colour resources this layer names, as R references.
 */
public final class ColorIds {
    public static final int textSecondary = R.color.text_secondary;

    private ColorIds() {
    }
}
