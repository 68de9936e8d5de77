/*
 * Hosts the duty free details screen: the activity inflates its layout and, only on first
 * creation, puts a new DutyFreeDetailsFragment in the container, while createIntent builds the
 * intent that opens it.
 */
package com.rallazo.app.ui.quarovan.details.dutyfree

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo.app.R

class DutyFreeDetailsActivity : Hilt_DutyFreeDetailsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duty_free_details)

        // On recreation the restored fragment is already in the container, so skipping this avoids
        // stacking a second copy.
        if (savedInstanceState == null) {
            val fragment = DutyFreeDetailsFragment()

            supportFragmentManager.beginTransaction().apply {
                replace(R.id.duty_free_container, fragment)
                commit()
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DutyFreeDetailsActivity::class.java)
        }
    }

}
