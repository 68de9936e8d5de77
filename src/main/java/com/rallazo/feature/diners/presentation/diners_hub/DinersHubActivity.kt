/*
 * Hosts the diners hub screen by inflating a layout with a container and, on first creation only,
 * filling it with a DinersHubFragment built from a location id and an optional terminal id taken
 * from the launch intent. createIntent writes those same extras, so callers should launch the
 * activity through it.
 */
package com.rallazo.feature.diners.presentation.diners_hub

import app.ui2.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo.feature.diners.R

class DinersHubActivity : DinersHubBaseActivity() {

    companion object IntentFactory {

        private const val key_location_id = "key_location_id"
        private const val key_terminal_id = "key_terminal_id"

        fun createIntent(context: Context, locationId: String, terminalId: String?): Intent =
            Intent(context, DinersHubActivity::class.java)
                .putExtra(key_location_id, locationId)
                .putExtra(key_terminal_id, terminalId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_diners_hub)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would throw away its state.
        if (savedInstanceState == null) {
            // If the location id extra is missing, no fragment is added; a missing terminal id is
            // passed on as null.
            intent?.extras?.getString(key_terminal_id).also { terminalId ->
                intent?.extras?.getString(key_location_id)?.also { locationId ->
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            DinersHubFragment.newInstance(locationId, terminalId)
                        )
                        .commit()
                }
            }
        }
    }
}
