/*
 * Changes the hosting activity's window brightness from a fragment: full brightness (1f), or the
 * system setting restored; nothing happens without an attached activity window.
 */
package app.ui.extensions

import android.view.WindowManager
import androidx.fragment.app.Fragment

fun Fragment.resetScreenBrightness() {
    activity?.window?.let {
        val layoutParams = activity?.window?.attributes

        layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE

        // Assigning the edited attributes back applies the change.
        it.attributes = layoutParams
    }
}

fun Fragment.setMaxScreenBrightness() {
    activity?.window?.let {
        val layoutParams = activity?.window?.attributes

        layoutParams?.screenBrightness = 1f

        it.attributes = layoutParams
    }
}
