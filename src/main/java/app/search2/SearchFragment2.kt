/*
 * Search screen driven by SearchViewModel: each query change goes to onQueryChanged, and the state
 * LiveData calls render, which shows one of the progress bar, results list or error text, or none.
 * Tapping a location row navigates home with its id. Views are wired in onViewCreated; observation
 * and the back button follow in onActivityCreated. Focus starts on the search field and moves to
 * the list on list touch, submit or close.
 */
package app.search2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.inventory.navigation.LayoutIds
import app.inventory.navigation.R
import app.inventory.navigation.ViewIds
import app.list.PageElementAdapter
import app.list.addLayoutItem
import app.list.addRowItem
import app.list.buildHolderFactory
import com.rallazo.app.ui.search.view.AirportSearchView
import com.rallazo.feature.inventory.presentation.search.SearchViewModel
import dagger.hilt.EntryPoints
import view.util.setStatusBarColor
import viewmodel.ViewModelFactoryComponent

/**
 * The fragment inflates this layout, and every id below is looked up in it without a null check,
 * so each must exist there.
 */
@LayoutRes
private val RES_LAYOUT = LayoutIds.fragment_search

@IdRes
private val RES_AIRPORT_SEARCH_VIEW_ID = ViewIds.airport_search_view

@IdRes
private val RES_RESULTS_LIST_ID = ViewIds.results_list

@IdRes
private val RES_PROGRESS_BAR_ID = ViewIds.progress_bar

@IdRes
private val RES_ERROR_VIEW_ID = ViewIds.error_view

@IdRes
private val RES_TITLE_VIEW_ID = ViewIds.title_view

class SearchFragment2 : Fragment(RES_LAYOUT) {

    /**
     * Created with the fragment, not the view, so it outlives view recreation; its items change
     * only in render.
     */
    private val adapter = PageElementAdapter()
    /**
     * The factory comes from the Hilt entry point on this fragment, and the view model is scoped
     * to the fragment.
     */
    private val viewModel: SearchViewModel by viewModels(
        factoryProducer = {
            EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
        }
    )

    private fun clearSearchFocus() {
        requireView().findViewById<AirportSearchView>(RES_AIRPORT_SEARCH_VIEW_ID).clearFocus()
        requireView().findViewById<RecyclerView>(RES_RESULTS_LIST_ID).requestFocus()
    }

    private fun bindBackButton() {
        // The title doubles as a back button and finishes the whole activity.
        requireView().findViewById<TextView>(RES_TITLE_VIEW_ID).setOnClickListener {
            requireActivity().finish()
        }
    }

    private fun setupResults() {
        val recyclerView: RecyclerView = requireView().findViewById(RES_RESULTS_LIST_ID)
        // Only LocationRow clicks are handled; other row types do nothing.
        adapter.factory = buildHolderFactory {
            addLayoutItem()
            addRowItem { row ->
                when (row) {
                    is LocationRow -> {
                        // Navigates with the controller found from the list view, passing the
                        // clicked location's id.
                        recyclerView.findNavController().navigate(
                            HomeNavigation.createHomeDestination(row.location.id)
                        )
                    }
                }
            }
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The lambda reads adapter.items on each use, so the decoration sees the list render most
        // recently set.
        recyclerView.addItemDecoration(createItemDecoration(recyclerView.context) {
            adapter.items
        })

        // Returning false leaves the touch unconsumed, so the list still scrolls; focus is cleared
        // on every touch event, not only the first.
        recyclerView.setOnTouchListener { v, event ->
            clearSearchFocus()
            false
        }
    }

    private fun setupSearchView() {
        requireView().findViewById<AirportSearchView>(RES_AIRPORT_SEARCH_VIEW_ID).requestFocus()
        requireView().findViewById<AirportSearchView>(RES_AIRPORT_SEARCH_VIEW_ID)
            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(query: String): Boolean {
                    viewModel.onQueryChanged(query)
                    return true
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    clearSearchFocus()
                    viewModel.onQueryChanged(query)
                    // Returning false lets the search view run its default submit behaviour after
                    // the query is sent.
                    return false
                }
            }
            )

        requireView().findViewById<AirportSearchView>(RES_AIRPORT_SEARCH_VIEW_ID)
            .setOnCloseListener { onSearchClosed() }
    }

    private fun onSearchClosed(): Boolean {
        clearSearchFocus()
        requireView().findViewById<AirportSearchView>(RES_AIRPORT_SEARCH_VIEW_ID).clearQuery()
        // Returning true replaces the search view's default close behaviour with clearing the
        // focus and query above.
        return true
    }

    private fun observeViewModel() {
        // Starts the view model's query handling before observing; observation is bound to the
        // view lifecycle, so updates stop when the view is destroyed.
        viewModel.subscribeToQueries()
        viewModel.state.observe(viewLifecycleOwner, Observer { viewState ->
            render(viewState)
        })
    }

    /**
     * Each branch sets all three views; a state that matches no branch leaves them as they are.
     * TooShort is compared by equality, the others by type.
     */
    private fun render(state: SearchViewModel.SearchState) {
        if (state is SearchViewModel.SearchState.Loading) {
            requireView().findViewById<RecyclerView>(RES_RESULTS_LIST_ID).visibility =
                View.GONE
            requireView().findViewById<TextView>(RES_ERROR_VIEW_ID).visibility = View.GONE
            requireView().findViewById<ContentLoadingProgressBar>(RES_PROGRESS_BAR_ID).visibility = View.VISIBLE
        } else if (state is SearchViewModel.SearchState.Empty || state == SearchViewModel.SearchState.TooShort) {
            requireView().findViewById<RecyclerView>(RES_RESULTS_LIST_ID).visibility =
                View.GONE
            requireView().findViewById<TextView>(RES_ERROR_VIEW_ID).visibility = View.GONE
            requireView().findViewById<ContentLoadingProgressBar>(RES_PROGRESS_BAR_ID).visibility = View.GONE
        } else if (state is SearchViewModel.SearchState.Loaded) {
            requireView().findViewById<ContentLoadingProgressBar>(RES_PROGRESS_BAR_ID).visibility = View.GONE
            requireView().findViewById<TextView>(RES_ERROR_VIEW_ID).visibility = View.GONE
            requireView().findViewById<RecyclerView>(RES_RESULTS_LIST_ID).visibility =
                View.VISIBLE
            adapter.items = state.pageElements
            // Rebinds the whole list, since the new items are swapped in without a diff.
            adapter.notifyDataSetChanged()
        } else if (state is SearchViewModel.SearchState.LoadedNoResults) {
            requireView().findViewById<ContentLoadingProgressBar>(RES_PROGRESS_BAR_ID).visibility = View.GONE
            requireView().findViewById<RecyclerView>(RES_RESULTS_LIST_ID).visibility =
                View.GONE
            requireView().findViewById<TextView>(RES_ERROR_VIEW_ID).visibility = View.VISIBLE
            // Fills the query into the HTML string resource and shows the formatted result.
            requireView().findViewById<TextView>(RES_ERROR_VIEW_ID).text =
                androidx.core.text.HtmlStrings.fromHtml(
                    this.requireContext(),
                    R.string.search_action_not_found,
                    state.notFoundQuery
                )
        } else if (state is SearchViewModel.SearchState.Error) {
            requireView().findViewById<ContentLoadingProgressBar>(RES_PROGRESS_BAR_ID).visibility = View.GONE
            requireView().findViewById<RecyclerView>(RES_RESULTS_LIST_ID).visibility = View.GONE
            requireView().findViewById<TextView>(RES_ERROR_VIEW_ID).text =
                getString(R.string.search_action_error)
            requireView().findViewById<TextView>(RES_ERROR_VIEW_ID).visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so viewLifecycleOwner and the views already exist.
        observeViewModel()
        bindBackButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setStatusBarColor(android.R.color.white)
        setupResults()
        setupSearchView()
    }
}
