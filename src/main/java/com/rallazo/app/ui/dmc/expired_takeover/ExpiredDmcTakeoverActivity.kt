package com.rallazo.app.ui.dmc.expired_takeover

import analytics.EventTracker
import analytics.ScreenName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.config4.Brand
import app.config4.EnvironmentConfig
import com.rallazo3.R
import javax.inject.Inject
import app.navigation.Destination
import app.newfeatures.FeatureToggle
import app.config.NoticeFragment

/**
 * Launches [ExpiredDmcTakeoverFragment]
 */
class ExpiredDmcTakeoverActivity : BaseTakeoverActivity() {

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var appDetails: EnvironmentConfig

    @Inject
    lateinit var newFeaturesManager: FeatureToggle

    /**
     * Tracks the dismissal before anything else runs, so it is recorded on every path out,
     * including the up button routed here.
     */
    override fun onBackPressed() {
        analytics.track(ExpiredDmcScreenEvent(ExpiredDmcScreenEvent.ANALYTICS_ACTION_DISMISSED))
        super.onBackPressed()

        // Return to the root screen unless this is the PP brand with new features enabled
        if ((appDetails.getBrand() != Brand.PP && newFeaturesManager.isEnabled) ||
            !newFeaturesManager.isEnabled) {
            Destination.root().launch(this)
        }
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as NoticeFragment?)
                ?.navigateBack()
    }

    companion object {
        /**
         * Fragment tag
         */
        private const val FRAGMENT_TAG = "ExpiredDmcTakeoverFragment"

        /**
         * Show DMC expired takeover
         *
         * @param context [Context]
         */
        @JvmStatic
        fun start(context: Context) = launch(context)

        /**
         * Launch the DMC expired takeover
         *
         * @param context [Context]
         */
        private fun launch(context: Context) {
            // Takes no extras, so the screen's content comes entirely from
            // ExpiredDmcNoticeProvider.
            context.startActivity(Intent(context, ExpiredDmcTakeoverActivity::class.java))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_fragment_container)

        // Only adds the fragment on first creation. After recreation the fragment manager restores
        // it, and adding it again would stack a second copy under the same tag.
        if (bundle == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    ExpiredDmcTakeoverFragment(),
                    FRAGMENT_TAG
                )
                .commit()
        }
    }

    /**
     * Handle the on home pressed event from the home menu button
     *
     * @param item [MenuItem]
     *
     * @return [Boolean]
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through onBackPressed, so it gets the same dismissal
        // tracking and root navigation as the back key.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Track the expiry screen view
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen counts as another view.
        analytics.track(ScreenName.ADMC_EXPIRY.screen)
    }
}
