/*
 * Shows the full list of facilities for one lounge. The lounge code arrives in the fragment
 * arguments and the view model loads that lounge. Each Success state fills the RecyclerView
 * adapter and sets the lounge name as the app bar subtitle. The adapter lives as long as the
 * fragment, while the RecyclerView is detached from it in onDestroyView. Error states are only
 * logged and other states are ignored.
 */
package app.inventory.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvomex.sdk.R
import analytics.EventTracker
import analytics.ScreenName
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.lounge_details.view.FacilityListAdapter
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel
import view.util.setLightStatusBar
import view.util.setStatusBarThemeColor
import viewmodel.ViewModelFactoryComponent
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import javax.inject.Inject
import logging.Logger
import dagger.hilt.EntryPoints

class FacilitiesFragment : HiltFragmentAlt() {

    @Inject
    lateinit var analyticsTracker: EventTracker

    /**
     * Set in onCreate from the arguments; reading it before then throws.
     */
    private lateinit var loungeCode: String

    /**
     * Scoped to this fragment and built with the factory from the Hilt entry point rather than the
     * default one.
     */
    private val viewModel: InventoryDetailsViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory() }
    )

    private val adapter: FacilityListAdapter = FacilityListAdapter()

    override fun getLayoutId(): Int {
        return com.rallazo3.R.layout.facilities_fragment_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsTracker.track(ScreenName.SHOW_ALL_FACILITIES.screen)
        // Fails fast with an IllegalStateException when the fragment was not made through
        // newInstance or the key is missing.
        loungeCode = checkNotNull(arguments?.getString(KEY_LOUNGE_CODE)) {
            "Fragment should be created with lounge code argument"
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so viewLifecycleOwner exists here; states stop arriving once
        // the view is destroyed.
        viewModel.currentViewState.observe(viewLifecycleOwner) { state -> onViewModelState(state) }
        viewModel.loadLounge(loungeCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setLightStatusBar()
        view.setStatusBarThemeColor(R.attr.colorPrimaryDark)

        val recyclerView: RecyclerView? = view.findViewById(ResourceIds.recyclerView)

        recyclerView?.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@FacilitiesFragment.adapter
        }
    }

    override fun onDestroyView() {
        // The adapter field lives as long as the fragment, so it is detached here from the
        // RecyclerView of the view being destroyed.
        view?.findViewById<RecyclerView>(ResourceIds.recyclerView)?.adapter = null
        super.onDestroyView()
    }

    private fun onViewModelState(state: InventoryDetailsViewModel.ViewState?) {
        when (state) {
            is InventoryDetailsViewModel.ViewState.Success -> renderInventoryData(state)
            is InventoryDetailsViewModel.ViewState.Error -> showError(state)
            else -> Unit
        }
    }

    private fun renderInventoryData(loungeState: InventoryDetailsViewModel.ViewState.Success) {
        renderFacilities(loungeState)
        renderSubtitle(loungeState)
    }

    private fun renderFacilities(loungeState: InventoryDetailsViewModel.ViewState.Success) {
        val facilities = loungeState.facilities

        view
            ?.findViewById<RecyclerView>(ResourceIds.recyclerView)
            ?.run {
                // Caches as many off-screen item views as there are facilities; for example, 12
                // facilities keep up to 12 views without rebinding.
                setItemViewCacheSize(facilities.size)
            }
        adapter.facilities = facilities
        // Refreshes the whole list, because the list is replaced outright rather than changed item
        // by item.
        adapter.notifyDataSetChanged()
    }

    private fun renderSubtitle(loungeState: InventoryDetailsViewModel.ViewState.Success) {
        view?.findViewById<ConsolidationAppBarLayout>(ResourceIds.toolbarLayout)
        ?.run {
            subtitle = loungeState.loungeName
        }
    }

    private fun showError(loungeState: InventoryDetailsViewModel.ViewState.Error) {
        Logger.log("Error state", loungeState.error)
    }

    companion object FacilitiesFragmentFactory {
        private const val KEY_LOUNGE_CODE = "key_lounge_code"

        /**
         * The code is stored under KEY_LOUNGE_CODE, which onCreate reads back.
         */
        fun newInstance(loungeCode: String): Fragment {
            return FacilitiesFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_LOUNGE_CODE, loungeCode)
                this.arguments = bundle
            }
        }
    }
}
