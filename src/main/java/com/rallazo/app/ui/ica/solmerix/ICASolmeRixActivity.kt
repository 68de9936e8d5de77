/*
 * Hosts the fragment for one location's screen. Callers build the launching Intent with
 * createIntent, which puts three string extras under private keys. onCreate reads the extras back
 * under the same keys and places an ICASolmeRixFragment built from them in the container of the
 * layout it inflates.
 */
package com.rallazo.app.ui.ica.solmerix

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.rallazo3.R

class ICASolmeRixActivity : ICASolmeRixActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // Skipped when the activity is recreated, since the fragment manager restores the existing
        // fragment and a replace here would throw it away for a fresh one.
        if (savedInstanceState == null) {
            intent?.extras?.let {
                val locationId = it.getString(LOCATION_ID_KEY)
                val locationName = it.getString(LOCATION_NAME_KEY)
                val sourceName = it.getString(SOURCE_NAME_KEY)

                // If any extra is missing, no fragment is added and the container stays empty.
                if (locationId != null && locationName != null && sourceName != null) {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.fragmentContainer,
                            ICASolmeRixFragment.newInstance(locationId, locationName, sourceName)
                        )
                        .commit()
                }
            }
        }
    }

    companion object {
        private const val LOCATION_ID_KEY = "locationIdKey"
        private const val LOCATION_NAME_KEY = "locationNameKey"
        private const val SOURCE_NAME_KEY = "sourceNameKey"

        /**
         * These keys are the ones onCreate reads, so both sides must change together.
         */
        fun createIntent(
            context: Context,
            locationId: String,
            locationName: String,
            sourceName: String
        ) = Intent(context, ICASolmeRixActivity::class.java).apply {
            putExtra(LOCATION_ID_KEY, locationId)
            putExtra(LOCATION_NAME_KEY, locationName)
            putExtra(SOURCE_NAME_KEY, sourceName)
        }
    }
}
