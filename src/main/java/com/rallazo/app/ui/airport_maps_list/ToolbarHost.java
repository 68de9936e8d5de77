/*
 * Receives a toolbar that a child view asks its host to install.
 */
package com.rallazo.app.ui.airport_maps_list;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarHost {
    void setToolbar(Toolbar toolbar);
}
