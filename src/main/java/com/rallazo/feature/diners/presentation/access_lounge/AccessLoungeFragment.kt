/*
 * Shows an access-lounge screen with the lounge name as the toolbar subtitle. newInstance stores
 * the name in the arguments, onCreate reads it back, onViewCreated shows it, and onResume reports
 * a screen view to the injected EventTracker.
 */
package com.rallazo.feature.diners.presentation.access_lounge

import app.ui2.BaseFragment
import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import diners.R
import javax.inject.Inject

class AccessLoungeFragment : AccessLoungeBaseFragment() {

    private lateinit var loungeName: String

    @Inject
    lateinit var analytics: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment made without the argument fails here, so instances must come from
        // newInstance; the arguments bundle outlives recreation, so the name is kept.
        loungeName = arguments?.getString(KEY_LOUNGE_NAME)
            ?: throw IllegalStateException("Please, use factory function to create a correct instance of the fragment")
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume records every return to the screen, not only the first display.
        analytics.track(ScreenName.ACCESS_LOUNGE.screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConsolidationAppBarLayout>(R.id.toolbar)
            .subtitle = loungeName
    }

    override fun getLayoutId(): Int = R.layout.fragment_access_lounge

    companion object {
        private const val KEY_LOUNGE_NAME = "key_lounge_name"

        fun newInstance(loungeName: String): Fragment = AccessLoungeFragment().apply {
            arguments = bundleOf(KEY_LOUNGE_NAME to loungeName)
        }
    }
}
