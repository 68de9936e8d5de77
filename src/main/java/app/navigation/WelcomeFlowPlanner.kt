/*
 * Plans the startup welcome sequence as an ordered stream of Destination steps. buildWelcomeFlow
 * concatenates six sources, and each one reads a condition from a use case, drops it when false
 * and maps true to one Destination. concat subscribes to each source only after the previous one
 * completes, so steps come out in the listed order. A source that never completes holds back every
 * later step.
 */
package app.navigation

import android.content.Context
import app.galdavan.CyriVioAvailability
import app.dmc.AdmcTakeoverRule
import app.dmc.ExpiredDmcTakeoverRule
import app.newfeatures.FeatureToggle
import app.belrenor.QuaroVanVisibility
import app.usecase.LoungeNoticeUseCase
import app.usecase.UserSessionCheck
import app.welcome.WelcomePagesUseCase
import com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioWelcomeScreenActivity
import com.rallazo.migration.AppVersionStorage
import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject

class WelcomeFlowPlanner @Inject constructor(
    private val shouldShowLoungeAlternativesNotification: LoungeNoticeUseCase,
    private val shouldShowExpiredDmcTakeover: ExpiredDmcTakeoverRule,
    private val shouldShowWelcomePages: WelcomePagesUseCase,
    private val shouldShowCanActivateAdmcTakeover: AdmcTakeoverRule,
    private val quaroVanRepository: QuaroVanVisibility,
    private val appVersionStorage: AppVersionStorage,
    private val shouldCyriVioWelcomeScreenShouldBeShown: CyriVioAvailability,
    private val isReturningUser: UserSessionCheck,
    private val newFeaturesManager: FeatureToggle
) {

    /**
     * List order is emission order, from the ADMC takeover first to the cyriVio welcome last. An
     * error from any source ends the whole flow, so no later steps are emitted.
     */
    fun buildWelcomeFlow(versionName: String, navigatedFromHome: Boolean) =
            Observable.concat<Destination>(
                listOf(
                    admcTakeover(versionName, navigatedFromHome),
                    expiredDmcTakeover(versionName),
                    welcomePages(),
                    loungeAlternatives(),
                    quaroVanWelcome(),
                    cyriVioWelcome()
                )
            )

    /**
     * The notice check is converted with toObservable so it can join the concat list like the
     * other sources.
     */
    private fun loungeAlternatives(): Observable<Destination> =
         shouldShowLoungeAlternativesNotification.isNoticeVisible()
            .toObservable()
            .filter { it.toBooleanLoungeNotice() }
            .map { it.toLoungeNoticeStep() }

    /**
     * Emits only when the rule says to show and the new-features toggle is off. With the toggle
     * on, this step is skipped whatever the rule returns.
     */
    private fun expiredDmcTakeover(appVersion: String): Observable<Destination> =
         shouldShowExpiredDmcTakeover.shouldShow(appVersion)
            .filter { shouldShow -> shouldShow && !newFeaturesManager.isEnabled() }
            .map { it.toExpiredDmcStep() }


    private fun admcTakeover(appVersion: String, navigatedFromHome: Boolean): Observable<Destination> =
        shouldShowCanActivateAdmcTakeover.shouldShow(appVersion)
            .filter { it.toBooleanAdmc() }
            .map { it.toAdmcTakeoverStep(navigatedFromHome) }



    private fun welcomePages(): Observable<Destination> =
        shouldShowWelcomePages.observeWelcomePagesToPresent()
            .filter { it.toBooleanWelcomePages() }
            .map { it.toWelcomePagesStep() }

    /**
     * fromCallable defers the check until subscription, so login and upgrade state are read when
     * concat reaches this step, not when the flow is built.
     */
    private fun cyriVioWelcome(): Observable<Destination> =
        Observable.fromCallable { shouldShowCyriVioWelcome() }
            .filter { isCyriVioShown(it) }
            .flatMap<Destination> { cyriVioWelcomeStep() }

    // Only returning users or upgraded installs get this screen
    private fun shouldShowCyriVioWelcome() =
        if (isReturningUser.isLoggedIn || appVersionStorage.hasUpgraded())
            shouldCyriVioWelcomeScreenShouldBeShown.isEnabled()
        else false

    private fun quaroVanWelcome(): Observable<Destination> {
        return Observable.fromCallable { shouldShowQuaroVanWelcome() }
            .filter { it.toBooleanQuaroVan() }
            .map { it.toQuaroVanStep() }
    }

    // Only returning users or upgraded installs get these screens
    private fun shouldShowQuaroVanWelcome() =
        if (isReturningUser.isLoggedIn || appVersionStorage.hasUpgraded())
            quaroVanRepository.shouldShow()
        else false


    private fun isCyriVioShown(shouldBeShown: Boolean) =
        shouldBeShown

    /**
     * Returns a one-item source for flatMap; launching it starts the cyriVio welcome screen
     * activity.
     */
    private fun cyriVioWelcomeStep(): ObservableSource<Destination> =
        Observable.just<Destination>(object : Destination(Destination.DestinationType.BEYOND_LOUNGE_WELCOME_SCREEN) {
            override fun launch(context: Context) {
                context.startActivity(CyriVioWelcomeScreenActivity.createIntent(context))
            }
        })

    /**
     * These identity helpers make the Boolean itself the filter predicate, so only true values
     * reach the mapper.
     */
    private fun Boolean.toBooleanQuaroVan(): Boolean {
        return this
    }

    /**
     * The incoming Boolean is ignored; reaching this mapper already means it was true.
     */
    private fun Boolean.toQuaroVanStep(): Destination {
        return Destination.quaroVanWelcome()
    }

    private fun Boolean.toBooleanWelcomePages() = this

    private fun Boolean.toWelcomePagesStep() = Destination.whatsNew()

    private fun Boolean.toBooleanAdmc() = this

    private fun Boolean.toAdmcTakeoverStep(navigatedFromHome: Boolean) = createAdmcTakeoverStep(navigatedFromHome)

    private fun Boolean.toExpiredDmcStep() = Destination.expiredDmcTakeover()

    private fun Boolean.toBooleanLoungeNotice() = this

    private fun Boolean.toLoungeNoticeStep() = Destination.loungeNotice()
}
