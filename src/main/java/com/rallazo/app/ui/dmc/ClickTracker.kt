/*
 * Reacts to a click only by calling setLightStatusBar on the view.
 */
package com.rallazo.app.ui.dmc

import android.view.View
import view.util.setLightStatusBar

object ClickTracker {
    fun onClick(view: View) {
        view.setLightStatusBar()
    }
}
