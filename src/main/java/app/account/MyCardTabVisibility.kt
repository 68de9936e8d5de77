package app.account

import androidx.fragment.app.Fragment
import app.resources4.FragmentVisibilityListener
import com.rallazo.app.ui.root.view.RootActivity
import javax.inject.Inject

/**
 * The account screen's visibility listener: shows or hides the my-card tab of the RootActivity
 * that hosts the fragment, as the older account screen does in setRootFooterVisible.
 */
class MyCardTabVisibility @Inject constructor() : FragmentVisibilityListener {
    override fun onVisibilityChanged(fragment: Fragment, visible: Boolean) {
        (fragment.requireActivity() as RootActivity).setMyCardTabVisible(visible)
    }
}
