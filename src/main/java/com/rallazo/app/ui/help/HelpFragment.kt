/*
 * Shows the contact-us screen as a vertical list inside the layout that the base fragment inflates
 * from getLayoutId. Views are bound in onCreateView, the list is configured in onViewCreated, and
 * the load starts in onActivityCreated, so the lateinit views exist before anything reads them.
 * Each state the view model sends hides the progress bar and, when it is non-null, replaces the
 * adapter's items.
 */
package com.rallazo.app.ui.help

import analytics.EventTracker
import analytics.ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import javax.inject.Inject
import app.list.PageElementAdapter
import app.list.addLayoutItem
import app.list.createListDecoration
import app.list.buildHolderFactory
import viewmodel.ViewModelFactoryComponent

class HelpFragment : HelpSectionHiltFragment() {

    @Inject
    lateinit var analyticsTracker: EventTracker

    /**
     * The factory comes from the Hilt entry point on ViewModelFactoryComponent rather than the
     * fragment's default view model factory.
     */
    private val viewModel: ContactUsViewModel by viewModels(factoryProducer = {
        dagger.hilt.EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    })

    private lateinit var appBarLayout: ConsolidationAppBarLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar

    private val adapter = PageElementAdapter(
        factory = buildHolderFactory {
            addLayoutItem()
        }
    )

    /**
     * Any emission hides the progress bar, even a null one; a null state leaves the previous items
     * in place. The whole list is swapped, so notifyDataSetChanged redraws every row.
     */
    private fun onContactUsLoaded(state: ContactUsViewModel.State?) {
        progressBar.visibility = View.GONE
        if (state != null) {
            adapter.items = state.elements
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The state is observed with viewLifecycleOwner rather than the fragment itself, so
        // updates are bound to the view's lifecycle.
        viewModel.loadContactUs()
        progressBar.visibility = View.VISIBLE

        viewModel.state.observe(viewLifecycleOwner) {
            onContactUsLoaded(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates the layout named by getLayoutId; the !! throws if it returns
        // null.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        view.also {
            appBarLayout = it.findViewById(R.id.appBarLayout)
            recyclerView = it.findViewById(R.id.recyclerView)
            progressBar = it.findViewById(R.id.progressBar)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(ScreenName.CONTACT_US.screen)
    }

    override fun getLayoutId() = R.layout.fragment_consolidation_toolbar_and_rv

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout.title = getString(R.string.help_title_contatus)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The decoration gets a lambda rather than a list, so it reads whatever items the adapter
        // holds at drawing time, including lists set after this call.
        recyclerView.addItemDecoration(createListDecoration(view.context) {
            adapter.items
        })
    }
}
