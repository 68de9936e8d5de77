/*
 * Shows a CheckInFragment in android.R.id.content and passes it the check-in id, which the
 * launching intent must carry.
 */
package com.rallazo.feature.checkin

import android.os.Bundle

class CheckInActivity : HiltCheckInActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, when the fragment manager has restored the fragment; adding it
        // again would stack a second copy.
        if (null == savedInstanceState) {
            val id = requireNotNull(intent.getStringExtra(CheckInFragment.KEY_ID))
            supportFragmentManager.beginTransaction()
                .add(
                    android.R.id.content,
                    CheckInFragment.newInstance(id),
                    CheckInFragment::class.java.simpleName
                )
                .commit()
        }
    }

}
