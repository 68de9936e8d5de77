/*
 * Fetches the App Set ID by blocking on the Play services task. It returns null if the wait
 * throws, otherwise it logs the ID's scope and returns the ID.
 */
package io.heap.core.identifier.google

import android.content.Context
import com.google.android.gms.appset.AppSet
import io.heap.core.identifier.VendorIdRetriever
import logging.Logger
import com.google.android.gms.tasks.Tasks

class GoogleVendorIdRetriever : VendorIdRetriever {

    override fun getVendorId(context: Context): String? {
        val appSetIdClient = AppSet.getClient(context.applicationContext)
        val appSetIdInfo = try {
            // Tasks.await blocks the calling thread and throws when called on the main thread,
            // which lands in the catch below and yields null.
            Tasks.await(appSetIdClient.appSetIdInfo)
        } catch (e: Exception) {
            Logger.error("Failed to retrieve vendor (App Set) ID. Returning null.", error = e)
            return null
        }

        // Any scope other than 2 is logged as app-level, but the ID is returned either way.
        when (appSetIdInfo.scope) {
            // Scope 2 is the developer-level scope
            2 -> Logger.info("Vendor (App Set) ID found with developer-level scope.")
            else -> Logger.error("Vendor (App Set) ID found with app-level scope.")
        }

        return appSetIdInfo.id
    }
}
