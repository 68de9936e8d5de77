/*
 * Forwards the system's own-package-replaced broadcast to AppUpdateJobIntentService, and ignores
 * any other action or a null context or intent.
 */
package com.rallazo.migration

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger

class AppUpdateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null && intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            Logger.debug("Application has been updated.")
            AppUpdateJobIntentService.enqueueWork(context, intent)
        }
    }
}
