/*
 * Assembles the lounge details page's PageElementSource from separately injected element
 * factories. Each factory fills one named slot of LoungeDetailsPageElements. The visit-charge slot
 * is an exception: it receives PageElementSource.EmptyPageElementSource instead of an injected
 * factory. Because the binding is unscoped, every injection builds a new
 * LoungeDetailsPageElements.
 */
package app.di3

import android.app.Application
import app.inventory.ui.DefaultPageElementProvider
import app.inventory.ui.LoungeDetailsPageElements
import app.inventory.ui.MapLocationElementFactory
import app.inventory.ui.NewFeatureElementFactory
import app.inventory.ui.CybeliaPageElementProvider
import app.inventory.ui.PageElementSource
import app.inventory.ui.PreBookElementFactory
import app.list.LoungeTitlePageElement
import dagger.Module
import dagger.Provides

@Module
class PageElementModule {

    /**
     * Parameter names differ from the slots they fill. For example, the PreBookElementFactory goes
     * to preBookPageElementFactory and the DefaultPageElementProvider to
     * visitRatingsPageElementFactory.
     */
    @Provides
    fun providePageElements(
        application: Application,
        loungeTitlePageElementFactory: LoungeTitlePageElement.LoungeTitleFactory,
        locationTitlePageElementFactory: MapLocationElementFactory,
        preBookInventoryDetailsPageElementFactory: PreBookElementFactory,
        userPhotosPageElementFactory: CybeliaPageElementProvider,
        entitlementElementPageElementFactory: NewFeatureElementFactory,
        visitRatingPageElementFactory: DefaultPageElementProvider
    ): PageElementSource {
        // Named arguments keep each factory tied to its slot even if the constructor's parameter
        // order changes. Adding a slot there means adding it here too.
        return LoungeDetailsPageElements(
            application = application,
            loungeTitlePageElementFactory = loungeTitlePageElementFactory,
            locationTitlePageElementFactory = locationTitlePageElementFactory,
            visitChargeElementPageElementFactory = PageElementSource.EmptyPageElementSource,
            preBookPageElementFactory = preBookInventoryDetailsPageElementFactory,
            userPhotosPageElementFactory = userPhotosPageElementFactory,
            entitlementElementPageElementFactory = entitlementElementPageElementFactory,
            visitRatingsPageElementFactory = visitRatingPageElementFactory
        )
    }
}
