/*
 * Copies R.color ids into static fields so that code in this layer can name colours through one
 * class.
 */
package app.resources;

import com.rallazo3.R;

/**
 * Colour resources this layer names, as R references.
 */
public final class ColorIds {
    public static final int accent = R.color.accent;
    public static final int badgeText = R.color.badgeText;
    public static final int entitledIncluded = R.color.entitledIncluded;
    public static final int headerText = R.color.headerText;
    public static final int neutralLabel = R.color.neutralLabel;
    public static final int payAsYouGo = R.color.payAsYouGo;

    /**
     * The private constructor stops instances; only the static fields are meant to be read.
     */
    private ColorIds() {
    }
}
