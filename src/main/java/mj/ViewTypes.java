package mj;

import com.rallazo3.R;

/**
 * Layout resources of home page elements, used as their view types.
 */
public final class ViewTypes {
    public static final int WORKSPACES = R.layout.page_element_workspaces;

    private ViewTypes() {
    }
}
