package com.rallazo.app.ui.quarovan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo.app.R
import com.rallazo.app.hilt.BaseFragment3

class QuaroVanWelcomeScreenActivity : BaseQuaroVanActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.travel_services_welcome_screen)

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.travel_services_container, BaseFragment3())
                    .commit()
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, QuaroVanWelcomeScreenActivity::class.java)
    }
}
