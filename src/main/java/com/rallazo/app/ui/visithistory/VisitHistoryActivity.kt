/*
 * Hosts the visit history screen. The activity inflates a single fragment container and places a
 * VisitHistoryFragment in it.
 */
package com.rallazo.app.ui.visithistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.newfeatures.FeatureToggle
import com.rallazo3.R
import javax.inject.Inject
import visithistory.VisitHistoryFragment

class VisitHistoryActivity : VisitHistoryActivityBase() {

    companion object {
        /**
         * JvmStatic lets Java callers use VisitHistoryActivity.createIntent without going through
         * Companion.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, VisitHistoryActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: FeatureToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val visitHistoryFragment = VisitHistoryFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, visitHistoryFragment)
                .commit()
        }
    }
}
