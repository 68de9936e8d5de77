/*
 * Looks up the Google advertising ID for a context. Any failure is logged and becomes null, and an
 * all-zero ID gets an extra debug log.
 */
package io.heap.core.identifier.google

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import android.content.Context
import io.heap.core.identifier.AdvertiserIdRetriever
import logging.Logger

class GoogleAdvertiserIdRetriever : AdvertiserIdRetriever {

    override fun getAdvertiserId(context: Context): String? {
        val advertiserId = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e: Exception) {
            Logger.error("Failed to retrieve advertiser ID. Returning null.", error = e)
            null
        }

        // This branch only logs: the all-zero value is still returned unchanged.
        if (advertiserId == "00000000-0000-0000-0000-000000000000") {
            Logger.debug(
                "Ad ID is 00000000-0000-0000-0000-000000000000. This happens on API level 33 when the com.google.android.gms.permission.AD_ID permission is not declared. It is also possible the user has set limitAdTrackingEnabled to true."
            )
        }

        return advertiserId
    }

    companion object
}
