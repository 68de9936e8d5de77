/*
 * Loads FAQ categories from a view model and shows them in a vertical list, switching between a
 * progress bar, the list and a no-connection text. The load starts in onActivityCreated, after
 * onViewCreated has found the views and built the adapter. Its subscription lives in a composite
 * disposable that onDestroyView disposes. Tapping a category records a tracking event, then either
 * swaps a detail fragment into the parent's container or starts a details activity with a
 * shared-element transition, depending on whether the new design is ready.
 */
package com.rallazo.app.ui.faq

import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.setAsSupportActionBar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.app.ui.faq.viewmodel.FaqViewModel
import com.rallazo3.R
import app.ui.NewDesignPreferences
import help.faq.FAQCategoryData
import javax.inject.Inject
import dagger.hilt.EntryPoints
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import scheduler.SchedulerExecutor
import viewmodel.ViewModelFactoryComponent

/**
 * Displays faq categories in a list view.
 * If the new design is enabled, clicks open the category in a fragment.
 * Otherwise, clicks navigate to a details activity.
 */
class FaqCategoryListFragment : FaqCategoryBaseFragment() {

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var schedulerExecutor: SchedulerExecutor

    /**
     * The factory comes from a Hilt entry point on this fragment rather than from injection, and
     * the viewModels delegate resolves it lazily on first access.
     */
    private val viewModel: FaqViewModel by viewModels(
        factoryProducer = { EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory() }
    )

    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var toolbar: Toolbar? = null
    private var noConnectionView: TextView? = null
    private var adapter: FaqCategoryAdapter? = null
    /**
     * This is replaced, not just cleared, on every load, because a disposed composite disposes
     * anything added to it afterwards.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private val itemClickListener: FaqItemClickListener =
        object : FaqItemClickListener {
            // Both arguments may be null. The event is tracked before either branch, so a click is
            // recorded even when nothing opens.
            override fun onItemClick(categoryData: FAQCategoryData?, clickedView: View?) {
                trackCategoryView(categoryData?.friendlyName)
                // The fragment route needs a non-null category for newInstance, and the back stack
                // entry lets Back return to this list.
                if (NewDesignPreferences.isReady() && categoryData != null) {
                    parentFragmentManager
                        .beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.fragmentContainer, FaqDetailFragment.newInstance(categoryData))
                        .commit()
                } else if (clickedView != null) {
                    // This is reached when the new design is off or the category is null, so the
                    // category passed here can still be null. The clicked view becomes the shared
                    // element, with an empty transition name when it has none.
                    val intent = FaqDetailsActivity.createIntent(context, categoryData)
                    val options =
                        ActivityOptionsCompat
                            .makeSceneTransitionAnimation(
                                requireActivity(),
                                clickedView,
                                ViewCompat.getTransitionName(clickedView) ?: "",
                            )

                    startActivity(intent, options.toBundle())
                }
            }
        }

    /**
     * The chosen layout must contain the view IDs looked up in onViewCreated. Any that are missing
     * stay null, and their null-safe calls then do nothing.
     */
    override fun getLayoutId(): Int = if (NewDesignPreferences.isReady()) R.layout.fragment_faq_new else R.layout.fragment_faq

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated, so the adapter and views the callbacks touch already
        // exist.
        loadCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState)
        showProgress()
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        // This is tracked on every resume, including a return from the detail fragment or
        // activity.
        analytics.track(ScreenName.FAQ.screen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.faqlist_rv)
        progressBar = view.findViewById<ProgressBar>(R.id.faqProgressBar)
        toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        noConnectionView = view.findViewById<TextView>(R.id.no_connection)

        initRecyclerView()
        showProgress()
        toolbar?.let { it.setAsSupportActionBar() }
    }

    private fun initRecyclerView() {
        adapter = FaqCategoryAdapter(itemClickListener)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
    }

    private fun loadCategories() {
        // Dispose the previous subscriptions and start with a fresh container
        disposables.dispose()
        disposables = io.reactivex.disposables.CompositeDisposable()

        // Results are observed on the foreground scheduler because both callbacks change views.
        // The first lambda handles errors by hiding the progress bar and showing a toast, and the
        // second receives the category list.
        val disposable =
            viewModel
                    .getFaqItems()
                    .observeOn(schedulerExecutor.foreground())
                    .subscribeBy(
                {
                    showContent()
                    Toast
                        .makeText(
                            requireContext(),
                            R.string.login_error_something_wrong,
                            Toast.LENGTH_SHORT,
                        ).show()
                },
                { result ->
                    if (result.isEmpty() && NewDesignPreferences.isReady()) {
                        // With the new design, an empty list shows the no-connection text and
                        // leaves the adapter untouched. With the old design, an empty list goes to
                        // the adapter like any other, and either way showContent then hides the
                        // progress bar.
                        noConnectionView?.visibility = View.VISIBLE
                    } else {
                        adapter?.setCategories(result)
                    }
                    showContent()
                },
            )

        disposable.addTo(disposables)
    }

    private fun showContent() {
        progressBar?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    private fun showProgress() {
        progressBar?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        noConnectionView?.visibility = View.GONE
    }

    private fun trackCategoryView(name: String?) {
        val event = FaqDetailTrackingEvent(name)
        analytics.track(event)
    }

    private fun clearSubscriptions() {
        disposables.dispose()
    }

    interface FaqItemClickListener {
        fun onItemClick(
            categoryData: FAQCategoryData?,
            clickedView: View?,
        )
    }

    companion object {
        fun newInstance(): Fragment = FaqCategoryListFragment()
    }
}
