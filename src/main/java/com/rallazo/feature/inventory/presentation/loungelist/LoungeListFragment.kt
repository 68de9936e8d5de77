/*
 * onCreate reads the fragment's Args. onViewCreated builds the page container with a factory for
 * carousel cards, observes the view model's state to set the title and elements, and then asks for
 * the lounges. onResume tracks the screen under args.source. The order matters: args is set in
 * onCreate, before onViewCreated and onResume read it.
 */
package com.rallazo.feature.inventory.presentation.loungelist

import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.carousel.LoungeCarouselPageElement
import app.carousel3.registerCarouselImageRatio
import app.inventory.Identifiable
import app.list.createListDecoration
import app.list.buildHolderFactory
import app.lounge.LoungeNavigation
import app.prompt.Screen
import app.weblinks.BaseWebLinks
import com.rallazo3.R
import dagger.hilt.EntryPoints
import javax.inject.Inject
import motion.container.PageView
import motion.container.createContainer
import viewmodel.ViewModelFactoryComponent

/**
 * Lists the lounges that [LoungeListViewModel.Args] names; a tapped card opens the lounge's
 * details, its heart toggles the favourite.
 */
class LoungeListFragment : LoungeListBaseFragment() {

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var inventoryNavigator: LoungeNavigation

    @Inject
    lateinit var loungeRepository: BaseWebLinks

    private val viewModel: LoungeListViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var args: LoungeListViewModel.Args

    private lateinit var layoutContainer: PageView

    override fun getLayoutId(): Int = R.layout.inventory_details_motion_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException with this message when there are no arguments or they lack
        // KEY_ARGS, which newInstance always puts.
        args = checkNotNull(arguments?.getParcelable(KEY_ARGS)) {
            "Please, use factory function to create a correct instance of the fragment"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The decoration gets a lambda rather than a list, so it reads the adapter's items at the
        // time it calls it.
        layoutContainer = createContainer(
            view,
            {
                buildHolderFactory {
                    registerCarouselImageRatio(
                        onItemClick = { element, _ ->
                            if (element is LoungeCarouselPageElement) {
                                // Only lounge cards open details; clicks on any other element do
                                // nothing.
                                inventoryNavigator.showLoungeDetails(requireContext(), element.model.loungeCode)
                            }
                        },
                        onBookmarkToggle = { element, _, _ ->
                            if (element is Identifiable) {
                                // Elements that are not Identifiable cannot be bookmarked, so
                                // their heart toggles are ignored.
                                viewModel.toggleBookmark(element)
                            }
                        }
                    )
                }
            },
            { pageAdapter -> createListDecoration(view.context) { pageAdapter.items } }
        )
        // Bound to the view's lifecycle, so updates stop when the view is destroyed, and a new
        // view gets the last state again from LiveData.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            layoutContainer.setTitle(state.title)
            layoutContainer.setElements(state.elements)
        }
        // Runs on every onViewCreated, so a recreated view triggers a fresh load.
        viewModel.loadLounges(args)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on each resume, so returning from a lounge's details counts as another view of
        // the list.
        analytics.track(Screen(ScreenName.LIST_LOUNGES.screen.name, args.source))
    }

    companion object {
        private const val KEY_ARGS = "key_args"

        @JvmStatic
        fun newInstance(args: LoungeListViewModel.Args): LoungeListFragment =
            LoungeListFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_ARGS, args) }
            }
    }
}
