package qj;

/**
 * Colour resources this layer names, as R references.
 */
public final class ColorIds {
    public static final int text_disabled = R.color.text_disabled;

    private ColorIds() {
    }
}
