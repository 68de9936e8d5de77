package app.device

import android.view.MotionEvent
import android.view.View

class ScrollInterceptTouchListener : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only a focused view stops its parent from intercepting; unfocused views let the parent
        // scroll as usual.
        if (v.hasFocus()) {
            // Disallow the touch request for parent scroll on touch of scroll view
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                // On ACTION_UP the parent is released and the event is left to the view.
                MotionEvent.ACTION_UP -> {
                    // Allow parent views to resume scrolling
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }
            }
        }

        // Do not consume the touch event here.
        return false
    }
}
