/*
 * Turns a deep-link string into a screen launch. accept decodes and parses the string, then picks
 * a screen by the URL host: card and account open the root screen on a tab, and indoorAirportMap
 * opens the map directly. For airport and lounge, the code is looked up asynchronously first, and
 * navigation happens only on success. Every launch starts from the application context, so each
 * intent carries FLAG_ACTIVITY_NEW_TASK. Parse and lookup failures are logged and go no further.
 */
package app.deeplink

import android.app.Application
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import app.airport.AirportRepository
import app.inventory.Airport
import app.inventory.Lounge
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity
import com.rallazo.app.ui.maps.MapActivity
import com.rallazo.app.ui.root.view.RootActivity
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity
import com.rallazo3.R
import lounge.LoungeCodeFinder
import logging.Logger
import io.reactivex.disposables.Disposable
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

class DeepLinkHandler(private val application: Application,
                      private val fetchAirportUseCase: AirportRepository,
                      private val fetchLoungeUseCase: LoungeCodeFinder) : StringConsumer {
    override fun accept(deepLinkUrl: String) {
        val url: URL? = try {
            // Giving URL its own stream handler lets it accept a custom scheme instead of throwing
            // for an unknown protocol.
            URL(null, URLDecoder.decode(deepLinkUrl, "UTF-8"), UnsupportedUrlHandler())
        } catch (e: MalformedURLException) {
            Logger.logError("Malformed URL $deepLinkUrl", e)
            null
        } catch (e: UnsupportedOperationException) {
            Logger.logError("UnsupportedOperation $deepLinkUrl", e)
            null
        } catch (e: IllegalArgumentException) {
            Logger.logError("Malformed URL $deepLinkUrl", e)
            null
        }

        // A null URL, an unlisted host or a null query opens nothing. For the query "code=LHR",
        // substringAfter yields "LHR", and a query with no '=' is passed on whole.
        if (url != null) {
            // The code to open is the value after '=' in the query
            when (url.host) {
                "card" -> openMyCard()
                "account" -> openAccount()
                "airport" -> url.query?.let { openAirport(it.substringAfter("=")) }
                "lounge" -> url.query?.let { openLounge(it.substringAfter("=")) }
                "indoorAirportMap" -> url.query?.let { openIndoorMap(it.substringAfter("=")) }
            }
        }
    }

    private fun openAccount() = application.run {
        startActivity(RootActivity.createIntent(this, false, R.id.action_account).setFlags(FLAG_ACTIVITY_NEW_TASK))
    }

    private fun openAirport(code: String) {
        // This is a var so that the doFinally lambda reads the Disposable assigned by subscribe,
        // which is still null if the call finishes during subscribe itself.
        var disposableCall: Disposable? = null
        // The subscription disposes itself once the call has finished
        disposableCall = fetchAirportUseCase.loadAirportByIataCodeAsync(code)
                .doFinally { disposeAirportCall(disposableCall) }
                .subscribe({ navigateToTerminal(it) }, { Logger.logError("Airport lookup failed $code", it) })
    }

    /**
     * The safe call covers the case where doFinally runs before the Disposable was assigned.
     */
    private fun disposeAirportCall(disposable: Disposable?) = disposable?.dispose()


    private fun navigateToTerminal(airport: Airport) = application.run {
        startActivity(SelectTerminalActivity.createIntent(this, airport).setFlags(FLAG_ACTIVITY_NEW_TASK))
    }

    private fun openMyCard() = application.run {
        startActivity(RootActivity.createIntent(this, false, R.id.action_mycard).setFlags(FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * No lookup happens here, so the raw query code goes straight to the map screen.
     */
    private fun openIndoorMap(code: String) = MapActivity
            .createIntent(application, code, null)
            .setFlags(FLAG_ACTIVITY_NEW_TASK)
            .let { application.startActivity(it) }

    private fun openLounge(code: String) {
        var disposableCall: Disposable? = null
        // The subscription disposes itself once the call has finished
        disposableCall = fetchLoungeUseCase
                .findByCode(code)
                .doFinally { disposeLoungeCall(disposableCall) }
                .subscribe({ navigateToLounge(it) }, { Logger.logError("Lounge lookup failed $code", it) })
    }

    private fun disposeLoungeCall(disposable: Disposable?) = disposable?.dispose()

    private fun navigateToLounge(lounge: Lounge) = application.run {
        // The screen gets the code from the Lounge that was found, not the raw query text.
        startActivity(LoungeDetailsActivity.createIntent(this, lounge.loungeCode).setFlags(FLAG_ACTIVITY_NEW_TASK))
    }

    companion object
}
