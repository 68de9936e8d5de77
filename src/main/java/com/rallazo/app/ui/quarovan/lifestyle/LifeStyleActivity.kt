/*
 * Hosts the lifestyle fragment in the shared single-fragment layout and puts a back arrow and the
 * lifestyle title on the toolbar. The fragment is added only when there is no saved state, so
 * recreation reuses the restored instance. The up arrow behaves like the system back button.
 */
package com.rallazo.app.ui.quarovan.lifestyle

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import di.Injector
import quarovan.R
import androidx.databinding.adapters.TextViewBindingAdapter

class LifeStyleActivity : BaseLifeStyleActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so injected fields are ready while super.onCreate
        // restores fragments.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_fragment)
        if (savedInstanceState == null) {
            val lifeStyleFragment = LifeStyleFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, lifeStyleFragment)
                .commit()
        }
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Hides the action bar's own title so that only the custom `toolbar_title` view shows
        // text.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        TextViewBindingAdapter.setText(findViewById<TextView>(R.id.toolbar_title), getString(R.string.title_lifestyle))

        window.statusBarColor = getColor(android.R.color.white)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow reports the platform id `android.R.id.home`; other items go to the base
        // class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
