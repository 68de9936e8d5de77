/*
 * Sends an analytics link event carrying the view's whole text each time a touch begins on it,
 * then hands the touch to the base class as usual.
 */
package com.rallazo.app.ui.help

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import analytics.EventTracker
import dagger.hilt.EntryPoints

class AnalyticsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnalyticsTextViewBase(context, attrs, defStyleAttr) {
    /**
     * Looked up once when the view is built.
     */
    private val entryPoint = EntryPoints.get(this, EntryPoint::class.java)

    interface EntryPoint {
        fun getAnalyticsTracker(): EventTracker
    }

    // Reports the touched text as a link event when a touch starts.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            if (event.action == MotionEvent.ACTION_DOWN) {
                entryPoint.getAnalyticsTracker().track(ContactUsLinkEvent(text.toString()))
            }
        }
        // The event is passed on for every action, so tracking neither consumes nor blocks the
        // touch.
        return super.onTouchEvent(event)
    }
}
