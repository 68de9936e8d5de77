/*
 * Builds geofence notifications for an airport. Each public create method picks a message and a
 * TaskStackBuilder of screens, then wraps both in a GeofenceNotification returned as a
 * LocationJobCallback. Every stack ends with a splash intent carrying a tracking extra; it is
 * added last, so it sits on top of the target screen. All messages go through getGeofenceMessage,
 * which swaps in fixed text for LGW. Most stacks come from a Single. The lounge list stack depends
 * on a Maybe from the injected intent factory, so those results may complete without a
 * notification.
 */
package com.rallazo.app.location

import android.app.Application
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import app.ui2.BaseActivity
import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal
import app.notification.NotificationData
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity
import com.rallazo.app.ui.root.view.RootActivity
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity
import com.rallazo.app.ui.splash.SplashActivity
import com.rallazo.app.ui.terminal_details.TerminalDetailsActivity
import com.rallazo.feature.inventory.presentation.loungelist.LoungeListIntentBuilder
import com.rallazo3.R
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class GeofenceNotificationBuilder @Inject constructor(
    private val application: Application,
    private val loungeListIntentFactory: LoungeListIntentBuilder
) {

    /**
     * Reads lounges[0], so the data must hold at least one lounge. The count argument is the
     * literal "1", not loungeCount.
     */
    fun createSingleLoungeNotification(notificationData: NotificationData): Single<LocationJobCallback> {
        val airport = notificationData.airport
        val lounge = notificationData.lounges[0]
        val text = getGeofenceMessage(
            airport.iataCode, R.string.geofence_notification_one_lounge, airport.displayName, "1")
        val stackBuilder = buildLoungeDetailsStack(lounge)

        return Single.just(GeofenceNotification(application, text, stackBuilder))
    }

    /**
     * From bottom to top the stack is root, then the lounge's details, then splash. The splash
     * tracking value here is the lounge's airportId.
     */
    private fun buildLoungeDetailsStack(lounge: Lounge): TaskStackBuilder =
        TaskStackBuilder.create(application)
            .addNextIntent(RootActivity.createIntent(application))
            .addNextIntent(LoungeDetailsActivity.createIntent(application, lounge.loungeCode))
            .addNextIntent(createSplashIntent(lounge.airportId))

    fun createMultiTerminalMultiLoungeNotification(notificationData: NotificationData): Maybe<LocationJobCallback> {
        val airport = notificationData.airport
        // With no terminals, the factory gets a null terminal instead of the code indexing into an
        // empty list.
        val terminal = if (notificationData.terminals.isEmpty()) null else notificationData.terminals[0]
        val totalLounges = notificationData.loungeCount.toString()
        val message = getGeofenceMessage(
            airport.iataCode,
            R.string.geofence_notification_one_terminal_multiple_lounges, airport.displayName, totalLounges)

        // If the factory's Maybe completes empty, map never runs and no notification is produced.
        return createLoungeListStack(terminal, airport)
            .map { stackBuilder -> GeofenceNotification(application, message, stackBuilder) }
    }

    /**
     * Every stack ends with this intent. A null code is still put as an extra, as an empty string,
     * rather than left out.
     */
    private fun createSplashIntent(iataCode: String?): Intent =
        SplashActivity.createIntentWithoutNavigationChange(application).let {
            BaseActivity.putTrackingExtra(it, iataCode ?: "")
        }

    private fun createLoungeListStack(terminal: Terminal?, airport: Airport): Maybe<TaskStackBuilder> {
        return loungeListIntentFactory.createIntent(airport, terminal)
            .map { intent ->
                TaskStackBuilder.create(application)
                    .addNextIntent(RootActivity.createIntent(application))
                    .addNextIntent(intent)
                    .addNextIntent(createSplashIntent(airport.iataCode))
            }
    }

    fun createOneTerminalMultiLoungeNotification(notificationData: NotificationData): Single<LocationJobCallback> {
        val airport = notificationData.airport
        val loungeCount = notificationData.loungeCount.toString()
        val message = getGeofenceMessage(
            airport.iataCode, R.string.geofence_notification_multiple_terminals_multiple_lounges,
            airport.displayName, loungeCount
        )
        return createSelectTerminalStack(airport).map { stackBuilder ->
            GeofenceNotification(application, message, stackBuilder)
        }
    }

    fun createOneReadyToOrderNotification(notificationData: NotificationData): Single<LocationJobCallback> {
        val airport = notificationData.airport
        // The first ready-to-order lounge feeds both the message and the details screen. The
        // router calls this only when exactly one such lounge exists.
        val lounge = notificationData.availableLounges[0]
        val text = getGeofenceMessage(
            airport.iataCode,
            R.string.geofence_notification_one_ready_to_order_lounge, lounge.name)
        val stackBuilder = buildLoungeDetailsStack(lounge)

        return Single.just(GeofenceNotification(application, text, stackBuilder))
    }

    /**
     * When Ready to Order lounges are all in one terminal,
     * go straight to that Terminal Details Screen
     */
    fun createMultipleReadyToOrderNotification(notificationData: NotificationData): Maybe<LocationJobCallback> {
        val airport = notificationData.airport
        // Sorting makes the message name the alphabetically first lounge: lounges "B" and "A" give
        // "A".
        val loungeNames = notificationData.availableLounges.map { it.name }.sorted()
        val terminals = notificationData.availableLounges.groupBy { it.terminalId }
        // True when every available lounge shares one terminalId. With lounges in T1 and T2 there
        // are two keys, so the select-terminal stack is used. keys.first() below needs at least
        // one lounge; the router only calls this with more than one.
        val hasOneTerminal = terminals.keys.size == 1
        // This is null when no terminal in the data has that id, and terminal details then opens
        // with a null terminal id.
        val firstTerminal = notificationData.terminals.firstOrNull { it.terminalId == terminals.keys.first() }
        val text = getGeofenceMessage(
            airport.iataCode,
            R.string.geofence_notification_multiple_ready_to_order_lounge, loungeNames.first())

        val stackBuilderSource = if (hasOneTerminal)
            // Both branches are Singles, turned into Maybe so they share one type.
            createTerminalDetailsStack(firstTerminal, airport).toMaybe()
        else
            createSelectTerminalStack(airport).toMaybe()

        return stackBuilderSource.map { stackBuilder -> GeofenceNotification(application, text, stackBuilder) }
    }

    /**
     * Unlike the other stacks, this one has no root screen below terminal details.
     */
    fun createTerminalDetailsStack(terminal: Terminal?, airport: Airport): Single<TaskStackBuilder> {
        val stackBuilder = TaskStackBuilder.create(application)
            .addNextIntent(TerminalDetailsActivity.newIntent(
                application, airport.locationId, terminal?.terminalId))
            .addNextIntent(createSplashIntent(airport.iataCode))

        return Single.just(stackBuilder)
    }

    fun createSelectTerminalStack(airport: Airport): Single<TaskStackBuilder> {
        val stackBuilder = TaskStackBuilder.create(application)
            .addNextIntent(RootActivity.createIntent(application))
            .addNextIntent(SelectTerminalActivity.createIntent(application, airport))
            .addNextIntent(createSplashIntent(airport.iataCode))

        return Single.just(stackBuilder)
    }

    private fun getGeofenceMessage(iataCode: String?, resId: Int, vararg formatArgs: Any?): String {
        // LGW always gets its own fixed message instead of the formatted one
        return if (iataCode.equals("LGW", true))
            application.getString(R.string.geofence_london_gatwick_override)
        else
            application.getString(resId, *formatArgs)
    }
}
