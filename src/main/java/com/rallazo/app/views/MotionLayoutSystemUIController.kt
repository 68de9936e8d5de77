package com.rallazo.app.views

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Drives a MotionLayout from the scroll of its AppBarLayout: the transition progress follows how
 * far the app bar has collapsed (0 expanded, 1 collapsed), and each new progress is passed to
 * progressListener.
 */
class MotionLayoutSystemUIController(
    private val motionLayout: MotionLayout,
    private val appBar: AppBarLayout,
    private val toolbar: Toolbar,
    private val progressListener: ((Float) -> Unit)? = null
) {

    fun start() {
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, verticalOffset ->
            val range = bar.totalScrollRange
            // An app bar that cannot scroll stays expanded.
            val progress = if (range == 0) 0f else -verticalOffset / range.toFloat()
            motionLayout.progress = progress
            // The toolbar takes touches only once the bar is fully collapsed.
            toolbar.isClickable = progress >= 1f
            progressListener?.invoke(progress)
        })
    }
}
