/*
 * Builds the ActionSource as a RemoteConfigInitializer. The same FirebaseRemoteConfig is passed
 * twice, once directly and once wrapped in FirebaseRemoteConfigData, together with the injected
 * EligibilityChecker.
 */
package app.di3

import app.config.remote.ActionSource
import app.config3.FirebaseRemoteConfigData
import app.config3.RemoteConfigInitializer
import app.inventory.EligibilityChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides

@Module
class LoungeReviewModule {

    @Provides
    fun provideLoungeReviewConfig(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        loungeReviewConfig: EligibilityChecker
    ): ActionSource = RemoteConfigInitializer(firebaseRemoteConfig, loungeReviewConfig, FirebaseRemoteConfigData(firebaseRemoteConfig))
}
