/*
 * Shows one location's travel hub from the state of a fragment-scoped view model. onCreate reads
 * the location id, which must be present, and the location name from the arguments. onViewCreated
 * builds the page container with a carousel holder factory, then observes state and starts the
 * load. A successful state saves the disclaimer and the carousels, which both click paths later
 * read to build the category handed to the list activity. An error state shows a snackbar.
 */
package com.rallazo.app.ui.ica.solmerix

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import analytics.EventTracker
import analytics.ScreenName
import app.carousel3.CarouselPageElement
import app.carousel3.CarouselPageElement2
import app.carousel3.registerCarouselPage
import app.list.addLayoutItem
import app.list.buildHolderFactory
import app.list.createListDecoration
import app.login.AppEnvironment
import app.ui.extensions.showSnackBar
import com.rallazo.app.ui.ica.inventorylist.ICAInventoryCategory
import com.rallazo.app.ui.ica.inventorylist.ICAInventoryListActivity
import com.rallazo3.R
import dagger.hilt.EntryPoints
import javax.inject.Inject
import motion.container.PageView
import motion.container.createContainer
import viewmodel.ViewModelFactoryComponent

/**
 * The travel hub of one location: its hero image, an optional disclaimer and one carousel per
 * inventory category. A carousel's call to action, or a tap on one of its items, opens the whole
 * category in [ICAInventoryListActivity].
 */
class ICASolmeRixFragment : ICASolmeRixFragmentBase() {

    @Inject
    lateinit var localeProvider: AppEnvironment

    @Inject
    lateinit var inventoryCategoryMapper: ICAInventoryCategory.InventoryCategoryMapper

    @Inject
    lateinit var analytics: EventTracker

    /**
     * Created through the factory from the Hilt entry point and scoped to the fragment, so it
     * outlives view recreation.
     */
    private val viewModel: ICASolmeRixViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    private lateinit var layoutContainer: PageView

    private lateinit var locationId: String
    private lateinit var locationName: String

    /**
     * The disclaimer of the last loaded data, handed on with each category that is opened.
     */
    private var disclaimer: Disclaimer? = null

    /**
     * The carousels last shown, used to find the carousel of a tapped item.
     */
    private var elements: List<CarouselPageElement2> = emptyList()

    override fun getLayoutId(): Int = R.layout.inventory_details_motion_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing id means newInstance didn't build the fragment, so it fails at once; the name
        // falls back to empty.
        locationId = args.getString(KEY_LOCATION_ID)
            ?: throw IllegalStateException("Use newInstance to create ICASolmeRixFragment")
        locationName = args.getString(KEY_LOCATION_NAME).orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The decoration gets a lambda that reads the adapter's items, not a copied list.
        layoutContainer = createContainer(
            view,
            {
                // Registers a layout item and carousel pages, and routes both item taps and calls
                // to action to the category screen.
                buildHolderFactory {
                    addLayoutItem()
                    registerCarouselPage(
                        itemClickListener = { item, _ -> onItemClicked(item) },
                        callToActionListener = { carousel -> openCategory(carousel) }
                    )
                }
            },
            { pageAdapter -> createListDecoration(view.context) { pageAdapter.items } }
        )
        layoutContainer.setTitle(locationName)

        // Observed with the view's lifecycle owner, so a recreated view gets a fresh observer and
        // no update reaches a destroyed view.
        viewModel.getState().observe(viewLifecycleOwner) { state -> render(state) }
        // Requested again each time the view is created.
        viewModel.loadSolmeRix(locationId)
    }

    private fun render(state: ICASolmeRixViewModel.ViewState?) {
        when (state) {
            is ICASolmeRixViewModel.ViewState.Success -> {
                disclaimer = state.disclaimer
                // Keeps only CarouselPageElement2 entries, since only those can be opened as a
                // category.
                elements = state.pageElements.filterIsInstance<CarouselPageElement2>()
                layoutContainer.setItems(state.heroImages)
                layoutContainer.setElements(state.pageElements)
            }
            is ICASolmeRixViewModel.ViewState.Error -> view?.let { fragmentView ->
                requireContext().showSnackBar(fragmentView, getString(R.string.ica_solmerix_load_error))
            }
            else -> {}
        }
    }

    private fun onItemClicked(item: CarouselPageElement) {
        // A tap resolves to the first carousel that holds the item; an item found in no carousel
        // opens nothing.
        elements.firstOrNull { carousel -> item in carousel.items }?.let(::openCategory)
    }

    private fun openCategory(carousel: CarouselPageElement2) {
        analytics.track(ScreenName.ICA_SOLMERIX_SEE_ALL.screen)
        // The latest disclaimer goes with the category, and it may be null.
        val category = inventoryCategoryMapper.toInventoryCategory(carousel, disclaimer)
        startActivity(ICAInventoryListActivity.createIntent(requireContext(), category, locationName))
    }

    companion object {
        private const val KEY_LOCATION_ID = "key_location_id"
        private const val KEY_LOCATION_NAME = "key_location_name"
        private const val KEY_SOURCE_NAME = "key_source_name"

        fun newInstance(locationId: String, locationName: String, sourceName: String) =
            ICASolmeRixFragment().apply {
                arguments = bundleOf(
                    KEY_LOCATION_ID to locationId,
                    KEY_LOCATION_NAME to locationName,
                    KEY_SOURCE_NAME to sourceName
                )
            }
    }
}
