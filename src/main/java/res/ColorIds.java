package res;

import com.rallazo3.R;

/**
 * Colour resources this layer names, as R references.
 */
public final class ColorIds {
    public static final int carouselTypeLabelText = R.color.carouselTypeLabelText;
    public static final int ellipsizedLabelText = R.color.ellipsizedLabelText;
    public static final int ellipsizedSubLabelText = R.color.ellipsizedSubLabelText;

    private ColorIds() {
    }
}
