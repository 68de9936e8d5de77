/*
 * Material Chip built in code, with the action chip style applied through a theme overlay and a
 * generated view id.
 */
package app.ui.chip

import android.content.Context
import android.view.View
import com.google.android.material.chip.Chip
import com.google.android.material.theme.overlay.MaterialThemeOverlay

class IdChip : Chip {

    constructor(context: Context, defStyleAttr: Int = com.google.android.material.R.attr.chipStyle) : super(MaterialThemeOverlay.wrap(context, null, defStyleAttr, com.google.android.material.R.style.Widget_MaterialComponents_Chip_Action), null, defStyleAttr)

    init {
        // Each chip gets a unique id at runtime, since it is not declared in XML.
        id = View.generateViewId()
    }

}
