/*
 * Sets up the login toolbar as the activity's support action bar, with an empty title and a close
 * navigation icon.
 */
package com.rallazo.app.ui.login.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.rallazo.app.ResourceIds
import com.rallazo3.R

/**
 * Manages the Toolbar setup for the login Activity.
 */
class LoginToolbarBinder(
    val containerView: View,
    private val activity: FragmentActivity
) {

    fun setupToolbar() {
        val toolbar = containerView.findViewById<Toolbar>(ResourceIds.toolbar)
        // This is skipped when the layout has no toolbar; otherwise the activity must be an
        // AppCompatActivity, or the cast throws.
        toolbar?.apply {
            title = ""
            setNavigationIcon(R.drawable.close_tint_color)
            (activity as AppCompatActivity).setSupportActionBar(this)
        }
    }
}
