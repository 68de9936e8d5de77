package dh;

import com.rallazo3.R;

/**
 * View id resources this layer names, as R references.
 */
public final class ViewIds {
    public static final int container = R.id.fragmentContainer;
    public static final int experienceBadge = R.id.experienceBadge;
    public static final int experienceCard = R.id.experienceCard;
    public static final int experienceImage = R.id.experienceImage;
    public static final int experienceTitle = R.id.experienceTitle;

    private ViewIds() {
    }
}
