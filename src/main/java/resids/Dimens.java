package resids;

import com.rallazo3.R;

/**
 * Dimension resources this layer names, as R references.
 */
public final class Dimens {
    public static final int sectionOffset = R.dimen.section_offset;

    private Dimens() {
    }
}
