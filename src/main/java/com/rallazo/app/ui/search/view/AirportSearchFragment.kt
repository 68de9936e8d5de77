/*
 * Runs an airport search screen: typed text is filtered, remembered and passed to SearchViewModel,
 * and the view model's result stream returns on the main thread to renderState. renderState picks
 * which of the recycler list, the no-results label or AirportResultsListView is visible. A
 * LiveData list of HeaderItem feeds the same adapter with no query. View fields are bound in
 * onCreateView and wired in onActivityCreated, and the Rx subscriptions share one
 * CompositeDisposable that is cleared before each resubscribe and when the view goes away.
 */
package com.rallazo.app.ui.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlStrings
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.ui.search.AirportResultsListView
import com.rallazo.app.ui.search.viewmodel.SearchViewModel
import com.rallazo3.R
import app.list.createDividerDecoration
import dagger.hilt.EntryPoints
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import logging.logError
import app.ratings.dialog.RatingDialog
import app.search.HeaderItem
import app.search.SearchResultsAdapter
import analytics.EventTracker
import analytics.ScreenName
import viewmodel.ViewModelFactoryComponent
import view.util.exitFullscreen
import view.util.setStatusBarColor

class AirportSearchFragment : SearchFragmentBase() {

    @Inject
    lateinit var analytics: EventTracker

    /**
     * The factory comes from a Hilt entry point on this fragment and is only looked up on the
     * first read of viewModel.
     */
    private val viewModel: SearchViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    private lateinit var searchDataAdapter: SearchResultsAdapter

    /**
     * Last text accepted by onQueryTextChange; a rejected edit puts this value back into the
     * field.
     */
    private var searchQuery = ""
    /**
     * Created in onCreate; each observeState emission is passed to its show().
     */
    private var instantReviewHelper: RatingDialog? = null

    private val disposables = CompositeDisposable()

    private lateinit var rootLayout: LinearLayout
    private lateinit var recyclerViewSearch: RecyclerView
    private lateinit var textViewNoResults: TextView
    private lateinit var updatedSearchHeader: View
    private lateinit var searchView: AirportSearchView
    private lateinit var searchCancel: TextView


    private lateinit var resultsListView: AirportResultsListView



    private fun onCancelClicked(view: View) {
        activity?.finish()
    }

    private fun onPreSearchListChanged(preSearchList: List<HeaderItem>) {
        // Only ever turns the list on: an empty list leaves the current visibility as it is.
        if (preSearchList.isNotEmpty()) recyclerViewSearch.visibility = View.VISIBLE
        searchDataAdapter.updateSearch(preSearchList, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_airport_search
    }

    private fun applySearchHeaderStyle() {
        updatedSearchHeader.visibility = View.VISIBLE
        setupCancelButton()
        rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.new_app_background))
    }

    private fun styleRootLayout() {
        rootLayout.exitFullscreen()
        rootLayout.setStatusBarColor(R.color.white)
    }

    private fun moveFocusToResults() {
        searchView.clearFocus()
        recyclerViewSearch.requestFocus()
    }

    private fun observeViewModel() {
        // Clearing first keeps a repeated call from stacking a second pair of subscriptions on the
        // same container.
        disposables.clear()
        viewModel.resultsStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("viewModel.searchModelList", it) },
                onNext = this::renderState).addTo(disposables)

        viewModel.observeState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { logError("viewModel.observeState()", it) },
                onNext = { instantReviewHelper?.show(it) }).addTo(disposables)
        // Runs after both subscriptions exist, so the state for the empty query reaches
        // renderState.
        clearQuery()
    }

    private fun hideAllResults() {
        recyclerViewSearch.visibility = View.GONE
        textViewNoResults.visibility = View.GONE
        resultsListView.visibility = View.GONE
    }

    companion object

    /**
     * Empty text passes. isLetterOrDigit is Unicode-aware, so accented letters pass; any
     * punctuation other than '-' fails, e.g. "O-Hare 2" is valid while "O'Hare" stops at the
     * apostrophe.
     */
    private fun isValidQuery(s: String): Boolean {
        s.forEach { it ->
            if (!it.isLetterOrDigit() && it != '-' && it != ' ') {
                return false
            }
        }
        return true
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerViewSearch.layoutManager = linearLayoutManager

        recyclerViewSearch.addItemDecoration(
            createDividerDecoration(
                requireContext(),
                1,
                R.drawable.divider_item_info,
                createDecoratedItemChecker { searchDataAdapter.getItems() },
                createItemDecoration { searchDataAdapter.getItems() }
            )
        )

        searchDataAdapter = SearchResultsAdapter()
        recyclerViewSearch.adapter = searchDataAdapter
        recyclerViewSearch.setOnTouchListener { view, event -> onRecyclerTouch(view, event) }
    }

    /**
     * Any touch on the list moves focus off the search field; returning false leaves the event
     * unconsumed, so the RecyclerView still scrolls and handles clicks.
     */
    private fun onRecyclerTouch(view: View, event: MotionEvent): Boolean {
        moveFocusToResults()
        return false
    }

    private fun setupSearchView() {
        searchView.apply {
            requestFocus()
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(s: String): Boolean {
                    val validQuery = isValidQuery(s)
                    // Valid text is accepted unless it is only spaces: "a b" is stored, "   " is
                    // refused, and "" from a cleared field is stored as an empty query.
                    if (validQuery && (!s.contains(" ") || !s.replace(" ", "").isEmpty())) {
                        searchQuery = s
                        viewModel.setQuery(searchQuery)
                    } else {
                        //restore old query
                        post {
                            // Posted to run after this callback returns; false keeps the restored
                            // text from being submitted.
                            searchView.setQuery(searchQuery, false)
                        }
                    }
                    searchView.updateCloseIcon(s)
                    return true
                }

                override fun onQueryTextSubmit(s: String): Boolean {
                    viewModel.setQuery(s)

                    moveFocusToResults()
                    // Returning false leaves the submit unhandled, so SearchView's own submit
                    // handling still runs.
                    return false
                }
            })
            setOnCloseListener { onSearchClose() }
        }
    }

    /**
     * Returning true tells SearchView the close is handled, so its default clear-and-collapse is
     * skipped in favour of clearQuery on AirportSearchView.
     */
    private fun onSearchClose(): Boolean {
        searchView.clearQuery()
        recyclerViewSearch.requestFocus()
        return true
    }

    private fun showNoResults(text: String) {
        recyclerViewSearch.visibility = View.GONE
        resultsListView.visibility = View.GONE
        val spanned = HtmlStrings.fromHtml(requireContext(), R.string.search_nothing_matching, text)
        textViewNoResults.text = spanned
        textViewNoResults.visibility = View.VISIBLE
    }

    private fun showResultsList(){
        resultsListView.visibility = View.VISIBLE
        // Called on every pre-search render, not only at startup, since renderState routes here
        // whenever preSearchEnabled is set without an error.
        viewModel.onResumed()
        textViewNoResults.visibility = View.GONE
    }

    private fun showRecyclerResults() {
        recyclerViewSearch.visibility = View.VISIBLE
        textViewNoResults.visibility = View.GONE
        resultsListView.visibility = View.GONE
    }

    private fun renderState(state: SearchModelState) {
        // Checked in order: empty, no keyword, pre-search off hides everything; empty with keyword
        // "xyz" shows no-results for "xyz"; an error shows no-results even in pre-search mode;
        // empty with pre-search on falls through to the results list.
        if (state.emptyState && state.keyword.isEmpty() && !state.preSearchEnabled) {
            hideAllResults()
        } else if (state.emptyState && !state.preSearchEnabled) {
            showNoResults(state.keyword)
        } else if (state.error != null) {
            showNoResults(state.keyword)
        } else {
            if (state.preSearchEnabled) {
                showResultsList()
            } else {
                showRecyclerResults()
                searchDataAdapter.updateSearch(state.data, searchView.query.toString())
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: the adapter read by renderState and the query listener exist before the
        // streams are subscribed, and the final showResultsList sets the starting visibility that
        // later renders replace.
        styleRootLayout()
        applySearchHeaderStyle()
        setupCancelButton()
        setupRecyclerView()
        setupSearchView()
        observeViewModel()
        initData()
        showResultsList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // analytics must already be injected here; reading the lateinit before that throws
        // UninitializedPropertyAccessException.
        instantReviewHelper = RatingDialog(context, analytics)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the base returns no view; every lateinit view field is bound below and read
        // from onActivityCreated on.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        rootLayout = view.findViewById(R.id.rootLayout)
        searchView = view.findViewById(R.id.search_view_updated)
        recyclerViewSearch = view.findViewById(R.id.recycler_view_search)
        textViewNoResults = view.findViewById(R.id.no_results_label)
        updatedSearchHeader = view.findViewById(R.id.search_header_updated)
        searchCancel = view.findViewById(R.id.search_cancel)
        resultsListView = view.findViewById(R.id.resultListView)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the old RecyclerView; setupRecyclerView builds a new one for
        // the next view.
        recyclerViewSearch.adapter = null
        // clear(), unlike dispose(), leaves the container usable: subscriptions added for the
        // next view are kept.
        disposeSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        analytics.track(ScreenName.SEARCH.screen)
        viewModel.clearSearch()
    }

    private fun observePreSearchList() {
        // Tied to viewLifecycleOwner, so observation ends with the view and is set up again from
        // onActivityCreated for a new one.
        viewModel.results.observe(viewLifecycleOwner) { list: List<HeaderItem> ->
            onPreSearchListChanged(list)
        }
    }

    private fun clearQuery() {
        viewModel.setQuery("")
    }

    private fun disposeSubscriptions() {
        disposables.clear()
    }

    private fun setupCancelButton() {
        searchCancel.setOnClickListener { onCancelClicked(it) }
    }

    private fun initData() {
        observePreSearchList()
    }
}
