/*
 * Shows the visit history list. onViewCreated builds the carousel container with date section
 * headers and item handlers. onActivityCreated observes the view model state and pushes its header
 * and elements into that container. onStart asks the view model to load page elements. Tapping a
 * visit opens its details through accountHistoryNavigator, while toggling a bookmark records an
 * analytics event and asks the view model to change the bookmark. The observer relies on
 * carouselLayoutContainer being assigned in onViewCreated, which the fragment lifecycle runs
 * before onActivityCreated.
 */
package visithistory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.rallazo.app.carousel3.CarouselLayoutContainer
import app.carousel3.CarouselPageElement
import app.carousel3.createCarouselContainer
import app.carousel3.registerCarouselImageRatio
import app.inventory.Identifiable
import app.list.addDefaultEmptyState
import app.list.addLayoutItem
import app.list.addProgress
import app.list.addTitle
import app.evverel.EvveRelTab
import app.review2.ConfigProvider
import app.visithistory.VisitHistoryCarouselPageElement
import app.visithistory.details.VisitHistoryDetailsFragment.VisitDetailsArgs
import analytics.EventTracker
import com.rallazo.feature.visithistory.ui.list.VisitHistoryListViewModel
import javax.inject.Inject
import resids.Layouts
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent

class VisitHistoryFragment : HiltBaseFragment() {

    override fun getLayoutId() = Layouts.visitHistory

    @Inject
    lateinit var analyticsTracker: EventTracker

    /**
     * The factory comes from the Hilt entry point for this fragment, and the view model is created
     * on first access.
     */
    private val viewModel: VisitHistoryListViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    @Inject
    lateinit var accountHistoryNavigator: ConfigProvider

    private lateinit var carouselLayoutContainer: CarouselLayoutContainer

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            state?.run {
                carouselLayoutContainer.setHeader(header)
                carouselLayoutContainer.setElements(elements)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so the event fires once per fragment creation, including when the
        // system recreates it.
        analyticsTracker.track(EvveRelTab.VISIT_HISTORY.eventName())
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment reloads the list.
        viewModel.loadPageElements()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The decoration is built from the adapter the container supplies, so section titles read
        // that adapter's items.
        carouselLayoutContainer = createCarouselContainer(
            decorationFactory = { pageAdapter -> AdapterSectionDecoration(pageAdapter) },

            adapterFactory = {
                registerCarouselImageRatio(
                    onItemClick = { pageElement, _ ->
                        if (pageElement is VisitHistoryCarouselPageElement) {
                            // Only visit history elements navigate; other element types ignore
                            // clicks.
                            pageElement.model.apply {
                                accountHistoryNavigator.navigateToVisitDetails(
                                    VisitDetailsArgs(
                                        visitReference = getVisitReference(),
                                        loungeName = getLoungeName(),
                                        loungeCode = getItemId(),
                                        airportCode = getAirportCode()
                                    )
                                )
                            }
                        }
                    },

                    onBookmarkToggle = { carouselPageElement, _, toggle ->
                        if (carouselPageElement is Identifiable) {
                            // Tracking happens before the bookmark changes, with toggle passed as
                            // the bookmarked flag. Elements that are not Identifiable are neither
                            // tracked nor changed.
                            trackCarouselElementToggle(toggle, carouselPageElement)
                            onCarouselElementSelected(carouselPageElement)
                        }
                    }
                )

                addLayoutItem()
                addProgress()
                addDefaultEmptyState()
                addTitle()
            }
        )
    }

    private fun onCarouselElementSelected(element: Identifiable) {
        viewModel.changeBookmark(element)
    }

    private fun trackCarouselElementToggle(isBookmarked: Boolean, element: CarouselPageElement) {
        analyticsTracker.track(element.toAnalyticsEvent(isBookmarked))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
