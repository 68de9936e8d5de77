/*
 * Hosts the terminal details screen. newIntent packs a location id and an optional terminal id
 * into the launch intent, and onCreate reads them back to place a TerminalDetailsFragment in the
 * container.
 */
package com.rallazo.app.ui.terminal_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R

class TerminalDetailsActivity : HiltTerminalDetailsActivity() {

    companion object {
        /**
         * These extra keys must match the ones read in onCreate. A null terminalId is still stored
         * and reads back as null.
         */
        fun newIntent(context: Context, locationId: String, terminalId: String?): Intent {
            val intent = Intent(context, TerminalDetailsActivity::class.java)
            intent.putExtra("key_port_location_id", locationId)
            intent.putExtra("key_terminal_id", terminalId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment_container)

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, so skipping this step keeps that fragment from being replaced by a
        // fresh instance.
        if (savedInstanceState == null) {
            val locationId = intent?.extras?.getString("key_port_location_id")
            val terminalId = intent?.extras?.getString("key_terminal_id")

            // Without a location id no fragment is added, and the container stays empty.
            if (locationId != null) {
                val fragment = TerminalDetailsFragment.newInstance(locationId, terminalId)
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
            }
        }
    }
}
