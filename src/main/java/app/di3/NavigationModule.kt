/*
 * Wires deep-link and messaging handling. A DeepLinkHandler built from the Application,
 * AirportRepository and LoungeCodeFinder is bound as StringConsumer. That consumer is then passed,
 * together with KeyValueStore, into the AirshipManager bound as Listener. The module also binds
 * PreferenceCenterConfig to a LocalizedTitleProvider over the locale provider. Nothing here is
 * scoped, so each Listener receives its own DeepLinkHandler.
 */
package app.di3

import android.app.Application
import app.airport.AirportRepository
import app.airship.AirshipManager
import storage.KeyValueStore
import app.deeplink.DeepLinkHandler
import app.deeplink.StringConsumer
import app.inventory.Listener
import app.locale.LocalizedTitleProvider
import app.locale.PreferenceCenterConfig
import app.login.AppEnvironment
import dagger.Module
import dagger.Provides
import lounge.LoungeCodeFinder

@Module
class NavigationModule {

    @Provides
    fun provideDeeplinkNavigator(
        application: Application,
        fetchAirportUseCase: AirportRepository,
        fetchLoungeUseCase: LoungeCodeFinder
    ): StringConsumer =
        DeepLinkHandler(application, fetchAirportUseCase, fetchLoungeUseCase)

    /**
     * Takes the StringConsumer binding above, so changing that binding changes which consumer
     * AirshipManager receives.
     */
    @Provides
    fun provideDeeplinkHandler(
        application: Application,
        deeplinkNavigator: StringConsumer,
        keyValueStore: KeyValueStore
    ): Listener =
        AirshipManager(application, deeplinkNavigator, keyValueStore)

    @Provides
    fun provideLocalizedContent(localeProvider: AppEnvironment): PreferenceCenterConfig =
        LocalizedTitleProvider(localeProvider)
}
