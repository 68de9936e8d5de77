package dh;

import com.rallazo3.R;

/**
 * String resources of the lounge experiences, as R references.
 */
public final class LoungeIds {
    public static final int beyondExperienceDescription = R.string.beyond_experience_description;
    public static final int beyondExperienceTitle = R.string.beyond_experience_title;

    private LoungeIds() {
    }
}
