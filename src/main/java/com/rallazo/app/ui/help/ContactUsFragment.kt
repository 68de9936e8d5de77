/*
 * Shows the contact-us screen and records a screen view on every resume. After the layout's view
 * is created, it finds the toolbar and description view and makes the toolbar the action bar. It
 * then hands the root view to the injected binder, which fills in the description.
 */
package com.rallazo.app.ui.help

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.setAsSupportActionBar
import androidx.fragment.app.Fragment
import analytics.EventTracker
import analytics.ScreenName
import app.contactus.ContactUsDescriptionBinder
import com.rallazo3.R
import javax.inject.Inject

class ContactUsFragment : ContactUsHiltFragment() {
    companion object {
        fun newInstance(): Fragment = ContactUsFragment()
    }

    @Inject
    lateinit var analyticsTracker: EventTracker

    @Inject
    lateinit var fullStopExperiment: ContactUsDescriptionBinder

    private lateinit var toolbar: Toolbar
    private lateinit var descriptionView: TextView

    override fun getLayoutId(): Int = R.layout.fragment_contact_us

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to this screen logs it again.
        analyticsTracker.track(ScreenName.CONTACT_US.screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        descriptionView = view.findViewById(R.id.tv_description)
        // Happens before the binder runs, so the toolbar is already set up when the description is
        // bound.
        toolbar.setAsSupportActionBar()
        showExperiment()
    }

    private fun showExperiment() {
        view?.let {
            fullStopExperiment.bindDescription(it)
        }
    }
}
