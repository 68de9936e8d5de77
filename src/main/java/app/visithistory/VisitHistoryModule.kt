/*
 * Dagger module that binds ApiHostInterceptor to a reusable wrapper around the injected
 * CarouselPageFactory.
 */
package app.visithistory

import app.carousel.CarouselPageFactory
import app.inventory.Entitlement
import app.inventory.Lounge
import app.list.PageElement
import app.profile4.Profile
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class VisitHistoryModule {

    @Provides
    @Reusable
    fun provideAction(actual: CarouselPageFactory): ApiHostInterceptor {
        return DelegatingAction(actual)
    }

    /**
     * bindModel forwards only the lounge to createPageElement. The entitlement and profile
     * arguments are ignored.
     */
    private class DelegatingAction(private val actual: CarouselPageFactory) : ApiHostInterceptor {
        override fun bindModel(
            model: Lounge,
            entitlement: Entitlement?,
            profile: Profile?
        ): PageElement {
            return actual.createPageElement(model)
        }
    }
}
