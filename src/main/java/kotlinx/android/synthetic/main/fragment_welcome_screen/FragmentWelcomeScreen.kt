/*
 * Extension properties expose the welcome screen's pager, tabs, toolbar and next button to any
 * Fragment. Each read calls requireView(), so it throws IllegalStateException before the view is
 * created or after it is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_welcome_screen

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rallazo3.R

// Views of the layout fragment_welcome_screen, looked up by id in the fragment's view.

val Fragment.dummy: View
    get() = requireView().findViewById(R.id.dummy)

val Fragment.nextButton: TextView
    get() = requireView().findViewById(R.id.nextButton)

val Fragment.pager: ViewPager
    get() = requireView().findViewById(R.id.pager)

val Fragment.tabs: TabLayout
    get() = requireView().findViewById(R.id.tabs)

val Fragment.toolbar: Toolbar
    get() = requireView().findViewById(R.id.toolbar)
