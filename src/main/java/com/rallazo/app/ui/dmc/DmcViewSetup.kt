package com.rallazo.app.ui.dmc

import android.view.View
import com.rallazo3.R
import view.util.doOnApplyWindowInsets

/**
 * Keeps the card layout clear of the status bar: its top padding follows the system bar inset.
 */
class DmcViewSetup {

    fun setUp(view: View) {
        view.doOnApplyWindowInsets { root, insets ->
            root.findViewById<View>(R.id.card_layout)
                ?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        // Asks for an insets pass now rather than on the next dispatch.
        view.requestApplyInsets()
    }
}
