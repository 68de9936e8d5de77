/*
 * Hosts the detail fragment for this section in one container and gives it a toolbar with a back
 * arrow and a custom title. onCreate injects dependencies, inflates the layout, adds the fragment
 * only on a fresh start, sets up the toolbar and records one analytics event each time it runs. A
 * tap on the toolbar's up arrow is handled as a back press.
 */
package com.rallazo.app.ui.foundation.detail

import app.ui2.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.rallazo.app.R
import di.Injector
import javax.inject.Inject
import tracking.AnalyticsEvent
import analytics.EventTracker
import androidx.databinding.adapters.TextViewBindingAdapter

class SavedTheChildrenActivity : BaseActivity() {

    @Inject
    lateinit var analytics: EventTracker

    companion object {
        /**
         * Builds an explicit intent with no extras, since the screen reads no arguments.
         */
        fun createIntent(context: Context) = Intent(context, SavedTheChildrenActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so `analytics` is set before the framework
        // restores fragments and before it is used at the end of this method.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_the_children)
        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard that restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SavedTheChildrenFragment())
                .commit()
        }
        setupToolbar()
        // This runs on every onCreate, including recreation after rotation, so the event is sent
        // again each time.
        analytics.track(AnalyticsEvent.SAVE_THE_CHILDREN_DETAIL.eventName())
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The built-in title is hidden because the `toolbar_title` TextView shows the text
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        TextViewBindingAdapter.setText(findViewById<TextView>(R.id.toolbar_title), getString(R.string.title_save_the_children))

        window.statusBarColor = getColor(android.R.color.white)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // `android.R.id.home` is the up arrow set above; returning true consumes the click.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
