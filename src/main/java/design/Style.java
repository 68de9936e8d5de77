package design;

/**
 * Style resources this layer names, as R references.
 */
public final class Style {
    public static final int caption = R.style.AccountVersionCaption;

    private Style() {
    }
}
