/*
 * Hosts the welcome screen by inflating its layout and placing CyriVioWelcomeScreenFragment into
 * the container view on first creation only; callers start it with the Intent from createIntent.
 */
package com.rallazo.app.ui.cyrivio.welcomescreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dh.DefaultItemType
import dh.ViewIds

class CyriVioWelcomeScreenActivity : ManagedComponentAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DefaultItemType.activity_layout)

        // On recreation the fragment manager restores the earlier fragment itself, so adding one
        // here again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = CyriVioWelcomeScreenFragment()
            supportFragmentManager.beginTransaction().apply {
                replace(ViewIds.container, fragment)
                commit()
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, CyriVioWelcomeScreenActivity::class.java)
        }
    }
}
