/*
 * Hosts the card not verified takeover fragment in a single container and forwards back presses to
 * it. launch starts the activity. onCreate adds the fragment under a fixed tag, and onBackPressed
 * finds it by that tag to call navigateBack.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R
import app.config.NoticeFragment

/**
 * Launches [CardNotVerifiedTakeoverFragment]
 */
class CardNotVerifiedTakeoverActivity : CardNotVerifiedTakeoverBaseActivity() {

    companion object {
        /**
         * Fragment tag
         */
        private const val FRAGMENT_TAG = "CardNotVerifiedTakeoverFragment"

        /**
         * Launch the card not verified takeover
         *
         * @param context [Context]
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, CardNotVerifiedTakeoverActivity::class.java))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as NoticeFragment?)
            ?.navigateBack()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_fragment_container)

        // A non-null bundle means the activity is being restored and the fragment manager has
        // already re-added the fragment, so adding it again would duplicate it.
        if (bundle == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    CardNotVerifiedTakeoverFragment(),
                    FRAGMENT_TAG
                )
                .commit()
        }
    }

}
