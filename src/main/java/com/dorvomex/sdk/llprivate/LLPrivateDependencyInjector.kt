/*
 * Collects the SDK's collaborators as mutable fields with default implementations, reachable
 * through the companion's singleton. Assigning a field, or replacing singleton itself, changes
 * what any later read returns. Code that already holds a reference keeps the old object.
 */
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsEventHubsConfigProvider
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsEventHubsConfigProviderImpl
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsEventSender
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsEventSenderImpl
import com.dorvomex.sdk.llprivate.dynamicpois.DynamicPOIsDownloader
import com.dorvomex.sdk.llprivate.dynamicpois.DynamicPOIsDownloaderImpl
import com.dorvomex.sdk.llpublic.LLOnProgressListener
import com.dorvomex.sdk.llpublic.OnAnalyticsEventListener

class LLPrivateDependencyInjector {
    /**
     * Every default is constructed eagerly whenever an injector is created, and so once for
     * singleton when the companion is initialised.
     */
    var analyticsEventHubsConfigProvider: AnalyticsEventHubsConfigProvider = AnalyticsEventHubsConfigProviderImpl()
    var analyticsEventSender: AnalyticsEventSender = AnalyticsEventSenderImpl()
    var installIDGenerator: InstallIDGenerator = InstallIDGeneratorImpl()
    var initialLLStateCreator: InitialStateCreator = InitialStateCreatorImpl()
    var venueListRetriever: VenueListRetriever = VenueListCachingRetriever()
    var keyListDownloader: KeyListDownloader = KeyListDownloaderImpl()
    var assetKeyDownloader: AssetKeyDownloader = AssetKeyDownloaderImpl()
    var spriteSheetFileDownloader: SpriteSheetFileDownloader = SpriteSheetFileDownloaderImpl()
    var navPathCalculator: NavPathCalculator = LLNavPathCalculatorImpl()
    var onAnalyticsEventListener: OnAnalyticsEventListener = OnAnalyticsEventDispatcher()
    /**
     * These four default to null, so anything reading them has to handle their absence.
     */
    var onBackgroundDownloadingProgressListener: LLOnProgressListener? = null
    var onAsyncEventListener: LLOnAsyncEventListener2? = null
    var llStateValidator: LLStateValidator? = null
    var mapboxStateValidator: LLMapboxStateValidator? = null
    var dynamicPOIsDownloader: DynamicPOIsDownloader = DynamicPOIsDownloaderImpl()

    companion object {
        // Being a var, the whole injector can be swapped at once, for example for a fresh instance
        // with all defaults restored.
        var singleton = LLPrivateDependencyInjector()
    }
}
