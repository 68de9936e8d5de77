package com.rallazo.app.ui.base

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import badgeres.BadgeDimens
import badgeres.BadgeDrawables

/**
 * Badge image view meant to be placed inside a [FrameLayout].
 */
class BadgeView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initView()
    }

    /**
     * Converts dp to px with the display density and truncates. For example, 4 dp at density 2.0
     * gives 8 px.
     */
    private fun Long.dpToPx(): Int {
        val dp = this
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), resources.displayMetrics
        ).toInt()
    }

    private fun initView() {
        val badgeImage = BadgeDrawables.badgeIcon
        setImageResource(badgeImage)
        val size = resources.getDimension(BadgeDimens.badgeSize).toInt()
        // The setters below cast to FrameLayout.LayoutParams. The cast only holds while the params
        // stay FrameLayout ones, as set here.
        layoutParams = FrameLayout.LayoutParams(size, size)
    }

    /**
     * Set the gravity of the badge.
     */
    fun setBadgeGravity(gravity: Int) {
        val params = layoutParams as FrameLayout.LayoutParams
        params.gravity = gravity
        // Reassigning the params makes the change take effect.
        layoutParams = params
    }

    /**
     * Set the horizontal margin of the badge.
     *
     * The value is set in dp.
     */
    fun setHorizontalOffset(offset: Long) {
        val params = layoutParams as FrameLayout.LayoutParams
        // The negative margin pushes the badge past the right edge. For example, an offset of 4 at
        // density 2.0 gives -8 px.
        params.rightMargin = -offset.dpToPx()
        layoutParams = params
    }

    /**
     * Set the vertical margin of the badge.
     *
     * The value is set in dp.
     */
    fun setVerticalOffset(offset: Long) {
        val params = layoutParams as FrameLayout.LayoutParams
        // The negative margin lifts the badge above the top edge by the offset.
        params.topMargin = -offset.dpToPx()
        layoutParams = params
    }
}
