/*
 * Chooses which GeofenceNotificationBuilder method builds the notification, based on the counts in
 * NotificationData.
 */
package com.rallazo.app.location

import app.notification.NotificationData
import io.reactivex.Maybe
import javax.inject.Inject

class NotificationRouter @Inject constructor(
    private val notificationBuilder: GeofenceNotificationBuilder
) {

    fun createNotification(notificationData: NotificationData): Maybe<LocationJobCallback> {
        val totalLounges = notificationData.loungeCount
        val totalTerminals = notificationData.terminalCount
        val readyToOrderLoungesCount = notificationData.availableLounges.size

        // Branches are checked top to bottom, so ready-to-order lounges win over plain counts.
        // With 0 ready, 2 terminals and 3 lounges the select-terminal branch runs. With 0 ready, 1
        // terminal and 3 lounges the lounge list runs. A lounge count of 0 gives an empty Maybe.
        return when {
            readyToOrderLoungesCount > 1 ->
                notificationBuilder.createMultipleReadyToOrderNotification(notificationData)

            readyToOrderLoungesCount == 1 ->
                notificationBuilder.createOneReadyToOrderNotification(notificationData).toMaybe()

            totalTerminals > 1 && totalLounges > 1 ->
                notificationBuilder.createOneTerminalMultiLoungeNotification(notificationData).toMaybe()

            totalLounges > 1 ->
                notificationBuilder.createMultiTerminalMultiLoungeNotification(notificationData)

            totalLounges == 1 ->
                notificationBuilder.createSingleLoungeNotification(notificationData).toMaybe()

            else -> Maybe.empty()
        }
    }

}
