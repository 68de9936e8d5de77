/*
 * Shows the terminals of one location as a list inside a PageView container, and opens a details
 * screen when a terminal row is tapped. The location id comes in through the fragment arguments
 * written by newInstance and is read in onCreate. onViewCreated builds the container and asks the
 * view model to load terminals for that id. The observer registered in onActivityCreated then
 * pushes each state's title, elements and hero images into the container. The screen view is
 * tracked in onCreate and again on every resume.
 */
package com.rallazo.app.ui.select_terminal.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import analytics.EventTracker
import analytics.ScreenName
import app.list.TerminalPageElement
import app.list.addRowItem
import app.list.createListDecoration
import app.list.registerLoungeTitle
import app.list.buildHolderFactory
import com.rallazo.app.ui.terminal_details.TerminalDetailsActivity
import motion.container.PageView
import motion.container.createContainer
import viewmodel.ViewModelFactoryComponent
import com.rallazo3.R
import dagger.hilt.EntryPoints
import javax.inject.Inject

class TerminalListFragment : HiltSelectTerminalFragment() {

    private lateinit var layoutContainer: PageView

    private val viewModel: TerminalListViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    /**
     * Set in onCreate and read later in onViewCreated and in the row click handler; reading it
     * before onCreate has run would throw for an uninitialised lateinit.
     */
    private lateinit var locationId: String

    private fun renderState(state: TerminalListViewModel.State?) {
        // A null state is ignored, so the container keeps whatever it last showed.
        if (state != null) {
            layoutContainer.setTitle(state.title)
            layoutContainer.setElements(state.elements)
            layoutContainer.setItems(state.heroImages)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to the view lifecycle, so updates stop when the view is destroyed. Because
        // onViewCreated runs before onActivityCreated, layoutContainer already exists when the
        // first state arrives.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            renderState(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment cannot work without a location id, so a missing argument fails immediately
        // rather than loading an empty list.
        val airportId = arguments?.getString("key_port_location_id")
            ?: throw IllegalStateException("Please, use factory function to create a correct instance of the fragment")

        this.locationId = airportId

        analyticsTracker.track(ScreenName.LIST_TERMINALS.screen)
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.track(ScreenName.LIST_TERMINALS.screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutContainer = createContainer(
            view,
            {
                buildHolderFactory {
                    registerLoungeTitle()
                    bindMapClicks(this@TerminalListFragment)

                    // Only TerminalPageElement items react to a click; any other item bound to
                    // this row layout does nothing.
                    addRowItem(R.layout.page_element_row_item_large) { item ->
                        when (item) {
                            is TerminalPageElement -> {
                                val termnialId = item.terminal.terminalId
                                // If the fragment is no longer attached, activity is null and the
                                // click is silently dropped.
                                activity?.let { activity ->
                                    activity.startActivity(
                                        TerminalDetailsActivity.newIntent(activity, locationId, termnialId)
                                    )
                                }
                            }
                        }
                    }
                }
            },
            { pageAdapter -> createListDecoration(view.context) { pageAdapter.items } }
        )

        // This runs every time the view is created, so terminals are reloaded when a recreated
        // view comes back from the back stack.
        viewModel.loadTerminals(locationId)
    }

    override fun getLayoutId(): Int = R.layout.inventory_details_motion_layout

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Inject
    lateinit var analyticsTracker: EventTracker

    companion object {
        fun newInstance(airportId: String): Fragment =
            TerminalListFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onCreate, or onCreate throws.
                    putString("key_port_location_id", airportId)
                }
            }
    }
}
