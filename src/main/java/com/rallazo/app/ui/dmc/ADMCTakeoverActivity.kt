/*
 * Hosts the takeover info fragment in a plain container layout and sends the toolbar up button
 * through the same back handling. The fragment may be dismissed on exit, and the root destination
 * may be relaunched. createIntent attaches the navigate-home flag through
 * putShouldNavigateToHomeOnClose, and both the activity and the fragment read that flag back.
 */
package com.rallazo.app.ui.dmc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.navigation.Destination
import app.ui.putShouldNavigateToHomeOnClose
import app.ui.shouldNavigateToHomeOnClose
import com.rallazo3.R

class ADMCTakeoverActivity : AdmcTakeoverBaseActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // Uses the same tag that onCreate gives the fragment; if no fragment has that tag, the
        // nullable cast yields null and dismissal is skipped.
        val takeoverInfoFragment = supportFragmentManager.findFragmentByTag("ADMCTakeoverInfoFragment") as ADMCTakeoverInfoFragment?
        takeoverInfoFragment?.let {
            it.dismiss()
        }
        if (shouldNavigateToHomeOnClose) {
            Destination.root().launch(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val fragment = ADMCTakeoverInfoFragment.newInstance(shouldNavigateToHomeOnClose)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, "ADMCTakeoverInfoFragment")
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // Treats the up arrow exactly like a back press and returns true to mark the item
                // as consumed.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object Launcher {
        /**
         * @param context    The context used to build the intent.
         * @param shouldNavigateToHomeOnClose Navigate to home on close.
         */
        fun createIntent(
            context: Context,
            shouldNavigateToHomeOnClose: Boolean
        ): Intent {
            val intent = Intent(context, ADMCTakeoverActivity::class.java)
            return intent.putShouldNavigateToHomeOnClose(shouldNavigateToHomeOnClose)
        }
    }
}
