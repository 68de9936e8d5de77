/*
 * Lists the user's active offers in a carousel and opens a voucher screen when one is tapped.
 * onCreateView keeps the app bar and onViewCreated builds the carousel container with its click
 * handler and empty state. onActivityCreated then observes the view model and pushes the header
 * and elements into that container. onResume asks for a refresh, so the list reloads every time
 * the fragment becomes visible again.
 */
package com.rallazo.app.ui.offers.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.carousel.ActiveOfferCarouselPageElement
import com.rallazo.app.carousel3.CarouselLayoutContainer
import app.carousel3.CarouselPageElement
import app.carousel3.createCarouselContainer
import app.carousel3.registerCarouselImageRatio
import dagger.hilt.EntryPoints
import app.fragment.VoucherFragment
import app.list.addDefaultEmptyState
import com.rallazo.app.ui.offer_code.OfferCodeViewModel
import com.rallazo.app.ui.offers.viewmodel.ActiveOfferListViewModel
import viewmodel.ViewModelFactoryComponent
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R

class ActiveOfferListFragment : HiltOffersFragment(){
    private lateinit var carouselLayoutContainer: CarouselLayoutContainer

    private lateinit var appBarLayout: ConsolidationAppBarLayout

    companion object Factory {

        fun newInstance(): ActiveOfferListFragment {
            val fragment = ActiveOfferListFragment()
            return fragment
        }

    }

    /**
     * The view model comes from the factory exposed by the Hilt entry point, not from the default
     * provider.
     */
    private val activeOfferListViewModel: ActiveOfferListViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_consolidation_toolbar_and_rv

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(activeOfferListViewModel) {
            // onViewCreated runs before onActivityCreated, so carouselLayoutContainer is already
            // set when states arrive. Null states are skipped.
            state.observe(viewLifecycleOwner) { newState ->
                newState ?: return@observe

                carouselLayoutContainer.setHeader(newState.header)
                carouselLayoutContainer.setElements(newState.elements)
                if (newState.isEmpty) {
                    // Only the empty state changes the toolbar's scroll flags here.
                    appBarLayout.clearCollapsingToolbarScrollFlags()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This relies on the base class inflating the layout from getLayoutId. If it returns null,
        // this line throws.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        appBarLayout = view.findViewById(R.id.appBarLayout)
        return view
    }

    override fun onResume() {
        super.onResume()
        // This also runs when the user comes back from a voucher opened below, so the list picks
        // up changes.
        activeOfferListViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        carouselLayoutContainer = createCarouselContainer {
            registerCarouselImageRatio(
                onItemClick = { pageElement: CarouselPageElement, _: Int ->
                    if (pageElement is ActiveOfferCarouselPageElement) {
                        // If the fragment has no fragment manager at the moment of the tap, the
                        // tap is ignored.
                        fragmentManager?.run {
                            showOfferCode(this, pageElement)
                        }
                    }
                }
            )

            addDefaultEmptyState()
        }

        carouselLayoutContainer.onCreate()
    }

    private fun showOfferCode(
        fragmentManager: FragmentManager,
        element: ActiveOfferCarouselPageElement
    ) {
        val args = OfferCodeViewModel.Args.Show.fromActiveOffer(element.model)
        val fragment = VoucherFragment.newInstance(args)
        val tag = VoucherFragment::class.java.simpleName
        // The voucher replaces whatever is in R.id.fragmentContainer. The unnamed back-stack entry
        // lets Back return to this list.
        fragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

}
