/*
 * Hooks into fragment lifecycle callbacks to start logout handling, through the injected factory,
 * for each fragment whose view is created, except BaseFragment subclasses.
 */
package app.device

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui2.BaseFragment
import com.rallazo.app.util.LogoutHandler
import javax.inject.Inject

/**
 * Automates application logout, see [LogoutHandler]
 */
class LogoutFragmentCallbacks @Inject constructor() : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * This field is injected, so it stays uninitialized until injection runs, and reading it
     * earlier throws.
     */
    @Inject
    lateinit var logoutController: LogoutHandler.Factory

    override fun onFragmentViewCreated(
            fragmentManager: FragmentManager,
            fragment: Fragment,
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onFragmentViewCreated(fragmentManager, fragment, view, savedInstanceState)

        if (fragment !is BaseFragment) {
            logoutController.start(fragment, consumeImmediately = false)
        }
    }
}
