package com.rallazo.feature.forceupgrade.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.forceupgrade.ForceUpgradeDestination
import com.rallazo3.R

/**
 * Hosts the upgrade prompt that the splash screen opens when the installed version is below the
 * minimum or the recommended one. It ends with RESULT_OK and the destination code under
 * EXTRA_RESULT when the member may go on.
 */
class ForceUpgradeActivity : ForceUpgradeBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // After recreation the fragment manager restores the fragment already in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, ForceUpgradeFragment.newInstance(getDestination()))
                .commit()
        }
    }

    private fun getDestination(): ForceUpgradeDestination =
        requireNotNull(intent.getParcelableExtra(EXTRA_DESTINATION)) { "No force upgrade destination" }

    companion object {
        private const val EXTRA_DESTINATION = "force_upgrade_destination"

        /**
         * The splash screen reads the destination code back under this key.
         */
        const val EXTRA_RESULT = "force_upgrade_result"

        @JvmStatic
        fun createIntent(context: Context, destination: ForceUpgradeDestination): Intent =
            Intent(context, ForceUpgradeActivity::class.java)
                .putExtra(EXTRA_DESTINATION, destination)
    }
}
