package resids;

import com.rallazo3.R;

/**
 * Layout resources this layer names, as R references.
 */
public final class Layouts {
    public static final int sectionHeader = R.layout.item_section_header;
    public static final int visitHistory = R.layout.fragment_consolidation_toolbar_and_rv;

    private Layouts() {
    }
}
