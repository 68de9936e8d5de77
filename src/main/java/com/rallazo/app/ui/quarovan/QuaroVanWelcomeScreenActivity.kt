/*
 * Hosts the travel-services welcome screen: the activity inflates its layout and places a
 * WelcomeScreenFragment in the container.
 */
package com.rallazo.app.ui.quarovan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo.app.R
import app.hilt.WelcomeScreenFragment

class QuaroVanWelcomeScreenActivity : BaseQuaroVanActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.travel_services_welcome_screen)

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.travel_services_container, WelcomeScreenFragment())
                    .commit()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, QuaroVanWelcomeScreenActivity::class.java)
    }
}
