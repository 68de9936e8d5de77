/*
 * Shows the user's bookmarked lounges and offers as a carousel list with a fixed header. The view
 * model is created through the Hilt entry point's factory, and its loading is started in
 * onActivityCreated, after onViewCreated has built the carousel container. Each emitted State then
 * replaces the header and elements. Item clicks open lounge or offer details, and bookmark toggles
 * go to the view model and to analytics.
 */
package com.rallazo.app.ui.favourites.view

import android.os.Bundle
import android.view.View
import analytics.EventTracker
import analytics.ScreenName
import androidx.fragment.app.viewModels
import app.carousel.ActiveOfferCarouselPageElement
import app.carousel.LoungeCarouselPageElement
import app.carousel.OfferCarouselPageElement
import com.rallazo.app.carousel3.CarouselLayoutContainer
import app.carousel3.CarouselPageElement
import app.carousel3.createCarouselContainer
import app.carousel3.registerCarouselImageRatio
import dagger.hilt.EntryPoints
import app.list.addDefaultEmptyState
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity
import com.rallazo.app.ui.offer_details.view.OfferDetailsActivity
import com.rallazo3.R
import javax.inject.Inject
import viewmodel.ViewModelFactoryComponent

class FavouriteListFragment : FavouritesHiltFragment() {

  @Inject
  lateinit var analyticsTracker: EventTracker

  /**
   * The factory is obtained lazily from the ViewModelFactoryComponent entry point, so the view
   * model is created on first access rather than at construction.
   */
  private val viewModel: FavouriteListViewModel by viewModels {
    EntryPoints.get(
      this,
      ViewModelFactoryComponent::class.java
    ).viewModelFactory()
  }

  /**
   * Assigned in onViewCreated. renderState reads it, so no state may be rendered before the view
   * exists.
   */
  private lateinit var carouselLayoutContainer: CarouselLayoutContainer

  /**
   * Runs after onViewCreated, so the container is already assigned when the first observed state
   * arrives. Observing with viewLifecycleOwner stops delivery once the view is destroyed.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel.loadPageElements()
    viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
  }

  override fun getLayoutId(): Int = R.layout.fragment_consolidation_toolbar_and_rv

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Tracked in onCreate, so the screen event fires once per fragment instance and not again on
    // view recreation.
    analyticsTracker.track(ScreenName.FAVOURITE_LIST.screen)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    carouselLayoutContainer = createCarouselContainer {
      registerCarouselImageRatio(
        onItemClick = { pageElement, _ ->
          activity?.let { context ->
            when (pageElement) {
              is LoungeCarouselPageElement -> {
                val intent = LoungeDetailsActivity.createIntent(
                  context,
                  pageElement.model.loungeCode
                )
                context.startActivity(intent)
              }
              is OfferCarouselPageElement -> {
                context.startActivity(
                  OfferDetailsActivity.createIntentFromParams(
                    context,
                    pageElement.offerOutlet,
                    pageElement.offerOutlet.outlet.portLocationId
                  )
                )
              }
              is ActiveOfferCarouselPageElement -> {
                context.startActivity(
                  OfferDetailsActivity.createIntentFromParams(
                    context,
                    pageElement.model.offerOutlet,
                    pageElement.model.offerOutlet.outlet.portLocationId
                  )
                )
              }
            }
          }
        },
        onBookmarkToggle = { pageElement, _, isChecked ->
          viewModel.toggleBookmark(pageElement)
          trackElementSelection(pageElement, isChecked)
        }
      )
      addDefaultEmptyState()
    }
  }

  /**
   * A null state leaves the current header and elements unchanged.
   */
  private fun renderState(state: FavouriteListViewModel.State?) {
    state?.let {
      carouselLayoutContainer.setHeader(it.header)
      carouselLayoutContainer.setElements(it.elements)
    }
  }

  private fun trackElementSelection(pageElement: CarouselPageElement, isChecked: Boolean) {
    analyticsTracker.track(pageElement.toAnalyticsEvent(isSaved = isChecked))
  }
}
