package dh;

import com.rallazo3.R;

/**
 * Drawable resources this layer names, as R references.
 */
public final class CommonIds {
    public static final int beyondExperienceImage = R.drawable.beyond_experience_image;

    private CommonIds() {
    }
}
