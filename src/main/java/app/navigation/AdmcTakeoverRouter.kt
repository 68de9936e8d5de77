/*
 * Builds the ADMC takeover Destination, whose launch starts ADMCTakeoverActivity with an intent
 * that records whether navigation came from home.
 */
@file:JvmName("AdmcTakeoverRouter")

package app.navigation

import android.content.Context
import com.rallazo.app.ui.dmc.ADMCTakeoverActivity

fun createAdmcTakeoverStep(navigatedFromHome: Boolean): Destination {
    return object : Destination(Destination.DestinationType.ADMC_TAKEOVER) {
        override fun launch(context: Context) {
            val intent = ADMCTakeoverActivity.Launcher.createIntent(context, navigatedFromHome)
            context.startActivity(intent)
        }
    }
}
