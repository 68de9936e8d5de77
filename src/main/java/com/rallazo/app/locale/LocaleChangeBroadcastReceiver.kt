/*
 * Forwards system locale-change broadcasts to the sync job service and ignores null arguments and
 * any other action.
 */
package com.rallazo.app.locale

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * A receiver for locale changed broadcast.
 */
class LocaleChangeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // onReceive runs on the main thread with limited time, so the work is enqueued instead of
        // being run here.
        if (context != null && intent != null && intent.action == Intent.ACTION_LOCALE_CHANGED) {
            LocaleChangedSyncJobIntentService.enqueue(context, intent)
        }
    }

    companion object {
        private val localeChangedFilter: IntentFilter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
    }
}
