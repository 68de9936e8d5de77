package app.ui.chip

import android.content.Context
import android.view.View
import chipstyle.ChipAttributes
import chipstyle.ChipStyles
import com.google.android.material.chip.Chip
import overlay.ThemeOverlay

class IdChip : Chip {

    constructor(context: Context, defStyleAttr: Int = ChipAttributes.chipStyle) : super(ThemeOverlay.wrap(context, null, defStyleAttr, ChipStyles.defaultChip), null, defStyleAttr)

    init {
        // A fresh generated id per instance keeps chips distinct from each other and from other
        // generated ids.
        id = View.generateViewId()
    }

}
