package qj;

/**
 * Drawable resources this layer names, as R references.
 */
public final class DrawableRes {
    public static final int defaultLogo = R.drawable.default_logo;
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int loungePlaceholder = R.drawable.lounge_placeholder;

    private DrawableRes() {
    }
}
