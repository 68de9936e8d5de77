/*
 * Hosts a TerminalListFragment for the location id passed in the launch intent; createIntent
 * builds that intent from an airport's location id.
 */
package com.rallazo.app.ui.select_terminal.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R
import app.inventory.Airport

internal class SelectTerminalActivity : HiltSelectTerminalActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing fragment and adding again would duplicate it.
        if (savedInstanceState == null) {
            // With no location id extra, nothing is placed in the container.
            readLocationId()?.let { locationId ->
                val fragment = TerminalListFragment.newInstance(locationId)
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit()
            }
        }
    }

    private fun readLocationId(): String? = intent?.getStringExtra("key_port_location_id")

    companion object launcher {

        fun createIntent(context: Context, airport: Airport): Intent =
            Intent(context, SelectTerminalActivity::class.java)
                .putExtra("key_port_location_id", airport.locationId)
    }
}
