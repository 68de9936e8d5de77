/*
 * Hosts the airport parking fragment inside `parking_fragment_container`, with dependencies
 * injected before `super.onCreate`. The fragment is created only on a fresh start, so a recreated
 * activity keeps the restored one.
 */
package com.rallazo.app.ui.quarovan.details.airportparking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import di.Injector
import quarovan.R

class AirportParkingActivity : BaseAirportParkingActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, AirportParkingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airport_parking)
        if (savedInstanceState == null) {
            val airportParkingFragment = AirportParkingFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.parking_fragment_container, airportParkingFragment)
                .commit()
        }
    }
}
