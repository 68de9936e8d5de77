/*
 * Provides the app's LoungeRepository through Dagger. It always builds the Realm-backed
 * repository, and wraps it with the check-in query combined with the deluxe query only when the
 * feature toggle is enabled and the feature is visible.
 */
package app.data

import app.mapper.BookingMapper
import app.newfeatures.FeatureToggle
import app.newfeatures.FeatureVisibilityManager
import dagger.Module
import dagger.Provides
import repository.LoungeRepository
import scheduler.SchedulerExecutor
import database.RealmEntityStore

@Module
class LoungeRepositoryModule {

    @Provides
    fun createLoungeRepository(
        realmService: RealmEntityStore,
        newFeaturesManager: FeatureToggle,
        loungeEntityDataMapper: BookingMapper,
        checkInStatusLoungeInstrumentation: CheckInStatusInstrumentation,
        deluxeStatusLoungeInstrumentation: LoungeEnricher,
        schedulerExecutor: SchedulerExecutor,
        featureVisibilityManager: FeatureVisibilityManager,
    ): LoungeRepository {
        val realRepository = RealmLoungeRepository(
            realmService,
            loungeEntityDataMapper,
            schedulerExecutor
        )

        // Both flags are read each time this provider runs, so a later flag change does not swap a
        // repository that was already injected. If either flag fails, lounges are returned without
        // instrumentation.
        return if (newFeaturesManager.isEnabled && featureVisibilityManager.isVisible()) {
            InstrumentedLoungeRepository(
                realRepository,
                checkInStatusLoungeInstrumentation.combine(deluxeStatusLoungeInstrumentation)
            )
        } else {
            realRepository
        }
    }
}
