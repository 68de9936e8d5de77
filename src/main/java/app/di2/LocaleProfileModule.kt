/*
 * Dagger module with two singletons: a Tracker that returns the title of the injected LabeledItem,
 * and a UserDetails.Provider that builds user details from the securely stored profile.
 */
package app.di2

import analytics.Tracker
import analytics.UserDetails
import app.profile4.Profile
import app.time.LabeledItem
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import storage.ProfileSecureStorage

@Module
class LocaleProfileModule {
    @Provides
    @Singleton
    fun provideLocale(apiLocaleProvider: LabeledItem): Tracker {
        return Tracker { apiLocaleProvider.title }
    }

    @Provides
    @Singleton
    fun provideProfile(profileStorage: ProfileSecureStorage): UserDetails.Provider {
        // The profile is read each time the provider runs, so the provider returns null while no
        // profile is stored.
        return UserDetails.Provider {
            val profile: Profile? = profileStorage.profile
            if (profile != null) {
                UserDetails(profile.membershipNumber, profile.isDMCAvailable, profile.email)
            } else null
        }
    }
}
