/*
 * Gives Dagger a PageElementProvider binding, met by an InventoryPageElements built from seven
 * injected factories and helpers, each passed through by name without change.
 */
package app.di.map

import app.bookmark.BookmarkStatusChecker
import app.carousel.OfferCarouselFactory
import app.config4.EnvironmentConfig
import app.diners.DinersItemsProvider
import com.rallazo.app.ui.select_terminal.view.AirportPageElementsFactory
import dagger.Module
import dagger.Provides

@Module
class MapInventoryModule {

    /**
     * Unscoped, so Dagger runs this again for each injection and every consumer gets its own
     * InventoryPageElements; some parameter names differ from their types, such as a
     * BookmarkStatusChecker passed as isBookmarkedUseCase.
     */
    @Provides
    fun provideMapInventory(
        mutableLoungeGroupsFactory: MutableLoungeGroupsFactory,
        isBookmarkedUseCase: BookmarkStatusChecker,
        offerElementFactory: OfferCarouselFactory,
        airportTakeAwayPageElementFactory: TakeawayPageElements,
        locationHeaderPageElementFactory: AirportPageElementsFactory,
        dinersTerminalDetailsPageElementFactory: DinersItemsProvider,
        appDetails: EnvironmentConfig,
    ): PageElementProvider =
        InventoryPageElements(
            isBookmarkedUseCase = isBookmarkedUseCase,
            offerElementFactory = offerElementFactory,
            mutableLoungeGroupsFactory = mutableLoungeGroupsFactory,
            airportTakeAwayPageElementFactory = airportTakeAwayPageElementFactory,
            locationHeaderPageElementFactory = locationHeaderPageElementFactory,
            dinersTerminalDetailsPageElementFactory = dinersTerminalDetailsPageElementFactory,
            appDetails = appDetails
        )
}
