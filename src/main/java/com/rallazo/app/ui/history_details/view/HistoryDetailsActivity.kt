/*
 * Hosts VisitHistoryDetailsFragment in a single container, built from the visit-details arguments
 * that createIntent stores under one extra key.
 */
package com.rallazo.app.ui.history_details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R
import javax.inject.Inject
import app.newfeatures.FeatureToggle
import com.rallazo.app.ui.FeatureFlags
import app.visithistory.details.VisitHistoryDetailsFragment

class HistoryDetailsActivity : HistoryDetailsActivityBase() {

    @Inject
    lateinit var viewModelFactory: FeatureToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView so that the layout inflates with it.
        if (FeatureFlags.isNewDesignEnabled) {
            setTheme(R.style.Theme_Consolidation)
        }

        setContentView(R.layout.activity_fragment_container)

        // On re-creation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            // The key must match the one in createIntent; a missing extra yields null args.
            val args = intent.getParcelableExtra<VisitHistoryDetailsFragment.VisitDetailsArgs>(
                "EXTRA_VISIT_DETAILS_ARGS"
            )
            val fragment = VisitHistoryDetailsFragment.newInstance(args)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment, "HistoryDetailsFragment")
                .commit()
        }
    }

    companion object {

        fun createIntent(context: Context, visitHistoryDetailsArgs: VisitHistoryDetailsFragment.VisitDetailsArgs) =
            Intent(context, HistoryDetailsActivity::class.java).apply {
                putExtra("EXTRA_VISIT_DETAILS_ARGS", visitHistoryDetailsArgs)
            }
    }
}
