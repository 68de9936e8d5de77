/*
 * Shows the travel services list by putting its fragment into the shared single-fragment layout
 * and setting up a toolbar with a back arrow and title. onCreate injects first, adds the fragment
 * only on a fresh start, then configures the toolbar. An up-arrow tap is treated as a back press.
 */
package com.rallazo.app.ui.quarovan.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import di.Injector
import quarovan.R
import androidx.databinding.adapters.TextViewBindingAdapter

class QuaroVanListActivity : BaseQuaroVanListActivity() {

    companion object {
        /**
         * An explicit intent without extras; the screen is launched this way from other
         * components.
         */
        fun createIntent(context: Context) = Intent(context, QuaroVanListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        // Skipped on recreation because the fragment manager has already restored the list
        // fragment.
        if (savedInstanceState == null) {
            val quaroVanListFragment = QuaroVanListFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, quaroVanListFragment)
                .commit()
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        // The title goes into the custom TextView, because the action bar's own title is turned
        // off just above.
        TextViewBindingAdapter.setText(findViewById<TextView>(R.id.toolbar_title), getString(R.string.title_travel_services))

        window.statusBarColor = getColor(android.R.color.white)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the up-arrow tap by running back navigation, and returns true so no further
        // handler sees it.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
