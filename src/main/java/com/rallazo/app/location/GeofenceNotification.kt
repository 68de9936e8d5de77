package com.rallazo.app.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.rallazo3.R

class GeofenceNotification(
    private val context: Context,
    private val content: String,
    private val taskStackBuilder: TaskStackBuilder,
) : LocationJobCallback {

    companion object {
        private const val CHANNEL_ID = "GeofenceLocationNotificationChannel"
        /**
         * Fixed ID: posting again overwrites the earlier geofence notification rather than
         * stacking a new one.
         */
        private const val NOTIFICATION_ID = 569
    }

    /**
     * Runs on every construction; creating a channel whose ID already exists does not add a second
     * channel.
     */
    init {
        createNotificationChannel()
    }

    override fun onCompleted() {
        val pendingIntent = createPendingIntent()
        val notification = buildNotification(pendingIntent)
        NotificationManagerCompat.from(context).run {
            notify(NOTIFICATION_ID, notification)
        }
    }

    private fun buildNotification(pendingIntent: PendingIntent): Notification {
        // Both layouts must contain a view with this SDK id, or the text cannot be placed; the
        // same content string goes into both.
        val rv = RemoteViews(context.packageName, R.layout.notification_airport_small).apply {
            setTextViewText(com.dorvomex.sdk.R.id.text, content)
        }

        val bigView = RemoteViews(context.packageName, R.layout.notification_airport_big).apply {
            setTextViewText(com.dorvomex.sdk.R.id.text, content)
        }

        // The decorated style keeps the system header around the custom views. The small view
        // serves as both the collapsed and the heads-up view, and auto-cancel removes the
        // notification once tapped.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_home)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(rv)
            .setCustomHeadsUpContentView(rv)
            .setCustomBigContentView(bigView)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
    }

    private fun createPendingIntent(): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates the same PendingIntent on
        // every call; the !! throws if the builder yields no intent.
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android O; on older versions the builder's
        // priority applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.geofence_notification_channel_description),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            notificationManager?.createNotificationChannel(channel)
        }
    }
}
