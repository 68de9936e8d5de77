/*
 * Each field is a style id from R.style, usable wherever Android takes a style or theme resource.
 * The private constructor keeps the holder from being instantiated.
 */
package res;

import com.rallazo3.R;

/**
 * Style resources this layer names, as R references.
 */
public final class Style {
    public static final int allCapsLabel = R.style.allCapsLabel;
    public static final int carouselLabel = R.style.carouselLabel;
    public static final int dialog_theme = R.style.dialog_theme;
    public static final int ellipsizedLabel = R.style.ellipsizedLabel;
    public static final int ellipsizedSubLabel = R.style.ellipsizedSubLabel;

    private Style() {
    }
}
