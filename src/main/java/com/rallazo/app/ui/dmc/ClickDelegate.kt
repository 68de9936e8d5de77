/*
 * Forwards each click to the ClickTracker singleton without extra behavior.
 */
package com.rallazo.app.ui.dmc

import android.view.View

class ClickDelegate {
    private val tracker = ClickTracker
    fun onClick(view: View) {
        tracker.onClick(view)
    }
}
