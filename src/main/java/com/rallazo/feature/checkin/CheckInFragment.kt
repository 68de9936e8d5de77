/*
 * Runs the check-in screen. The view model loads the id taken from the arguments, and each UiState
 * it emits switches the screen to a progress bar, an error message, a PageElement list or a
 * dialog, or finishes the activity. Row clicks tagged with a CheckInAction and guest counter
 * changes are passed back to the view model as calls. When a Loaded state names a tab, a two-tab
 * bar switches between the list and the fragment from dmcFragmentProvider in dmcContainer. Views
 * and tabs are set up in onViewCreated, before the state is observed in onActivityCreated.
 */
package com.rallazo.feature.checkin

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.rallazo.feature.checkin.CheckInViewModel.UiState
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import dagger.hilt.EntryPoints
import app.dialog.materialDialog
import app.list.PageElementAdapter
import app.list.addLayoutStrategy
import app.list.buildHolderFactory
import app.list.createListDecoration
import app.ui.extensions.resetScreenBrightness
import app.ui.extensions.setMaxScreenBrightness
import viewmodel.ViewModelFactoryComponent
import javax.inject.Inject

class CheckInFragment : HiltCheckInFragment() {

    @Inject
    internal lateinit var dmcFragmentProvider: DmcFragmentFactory

    lateinit var dmcFragment: Fragment

    private lateinit var appBarLayout: ConsolidationAppBarLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var ctaViews: Group

    private lateinit var ctaButton: Button
    private lateinit var errorText: TextView
    private lateinit var dmcContainer: FragmentContainerView
    /**
     * Built in setupTabs, but only updateTabs attaches it to the tab bar, once a Loaded state
     * names a tab.
     */
    private lateinit var onTabSelected: TabLayout.OnTabSelectedListener
    /**
     * Lives as long as the fragment, not its view, so onDestroyView takes it off the RecyclerView.
     */
    private val adapter = PageElementAdapter()
    private lateinit var id: String
    private lateinit var accessTab: TabLayout.Tab
    private lateinit var checkInTab: TabLayout.Tab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = requireNotNull(arguments?.getString(KEY_ID))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout = view.findViewById(R.id.appBarLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        progressBar = view.findViewById(R.id.progressBar)
        errorText = view.findViewById(R.id.errorText)
        ctaButton = view.findViewById(R.id.ctaButton)
        ctaViews = view.findViewById(R.id.ctaViews)
        dmcContainer = view.findViewById(R.id.dmcContainer)

        // Must run before any state arrives: updateTabs needs the tabs and the listener, and
        // showAccessTab needs dmcFragment.
        addDmcFragment()
        setupTabs()
        setupRecyclerView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs again whenever the activity is recreated, because the view model outlives this
        // fragment's view.
        viewModel.loadCheckIn(id)

        // The observer is tied to the view's lifecycle. LiveData gives a new observer the latest
        // value, so a state set by loadCheckIn just above still arrives.
        viewModel.getState().observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(state: UiState) {
        when (state) {
            is UiState.Loading -> showLoading()
            is UiState.Loaded -> showContent(state)
            is UiState.Error -> showError(state)
            is UiState.Removed -> showExitDialog()
            is UiState.Idle -> showInfoDialog()
            UiState.Expired -> { requireActivity().finish() }
        }
    }

    private fun addDmcFragment() {
        // After recreation the restored fragment is reused instead of adding another one
        parentFragmentManager.findFragmentByTag("DMC_FRAGMENT")?.let {
            dmcFragment = it
            return
        }
        dmcFragment = dmcFragmentProvider.create()
        // Added detached; attached when the access tab is first shown
        parentFragmentManager.commit {
            // The tag must match the lookup above, or a recreated screen would add a second
            // fragment.
            add(R.id.dmcContainer, dmcFragment, "DMC_FRAGMENT")
            // Detaching in the same transaction keeps its view from being created until
            // showAccessTab attaches it.
            detach(dmcFragment)
        }
    }

    private fun setupRecyclerView() {
        adapter.factory = buildHolderFactory {

            registerCheckInInfo()

            // The value passed is added to the current guest number, not stored as the new count.
            registerGuestCounter{ viewModel.setGuestNumber(it) }

            // CheckInAction values get the action row layout; all other values get the plain item
            // row.
            addLayoutStrategy(
                layoutStrategy = { if (it is CheckInAction) R.layout.check_in_action else R.layout.check_in_item },
                onClick = { element ->
                    (element.tag as? CheckInAction)?.let {
                        // Only rows whose tag is a CheckInAction react, and actions other than
                        // these three do nothing.
                        when (it) {
                            CheckInAction.CONFIRM -> viewModel.startAccessPolling()
                            CheckInAction.CALCULATE -> viewModel.startSlotUpdates()
                            CheckInAction.CANCEL -> {
                                // Removal starts only from the OK button; the negative button adds
                                // no action.
                                requireActivity().materialDialog {
                                    setTitle(R.string.cancel_title)
                                    setMessage(R.string.cancel_message)
                                    setPositiveButton(android.R.string.ok) { _, _ -> viewModel.startRemoveCheckIn() }
                                    setNegativeButton(android.R.string.cancel) { _, _ -> }
                                }.show()
                            }
                            else -> { }
                        }
                    }
                }
            )

        }

        // The lambda reads adapter.items each time it is used, so the decoration follows the lists
        // that showContent swaps in.
        recyclerView.addItemDecoration(createListDecoration(recyclerView.context) { adapter.items })
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    private fun setupTabs() {
        val tabLayout = appBarLayout.tabLayout

        // The first tab added becomes the selected one, so accessTab is already selected before
        // any listener exists.
        accessTab = tabLayout.newTab()
        accessTab.text = getString(R.string.access_tab)
        tabLayout.addTab(accessTab)

        checkInTab = tabLayout.newTab()
        checkInTab.text = getString(R.string.check_in_tab)
        tabLayout.addTab(checkInTab)

        onTabSelected = object : TabLayout.OnTabSelectedListener {
            // Needed because updateTabs selects accessTab while it is already selected, and that
            // is reported as a reselection. Without this branch the access view would not appear
            // on the first load.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab == accessTab) {
                    setMaxScreenBrightness()
                    showAccessTab()
                }
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab == accessTab) {
                    setMaxScreenBrightness()
                    showAccessTab()
                } else if (tab == checkInTab) {
                    resetScreenBrightness()
                    showCheckInList()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) { }
        }
    }

    /**
     * Runs for every Loaded state, and the access countdown emits one each second. Loaded.tab
     * carries back what the listener stored in viewModel.tab, so each tick reselects the user's
     * choice.
     */
    private fun updateTabs(state: UiState.Loaded) {
        when (state.tab) {
            null -> {
                recyclerView.isVisible = true
                appBarLayout.tabLayout.isGone = true
                // Removing the listener stops tab events from switching views while the bar is
                // hidden.
                appBarLayout.tabLayout.removeOnTabSelectedListener(onTabSelected)
            }
            Tab.ACCESS -> {
                appBarLayout.tabLayout.isVisible = true
                // Added before selectTab so that this selection reaches the listener.
                appBarLayout.tabLayout.addOnTabSelectedListener(onTabSelected)
                appBarLayout.tabLayout.selectTab(accessTab)
            }
            Tab.CHECK_IN -> {
                appBarLayout.tabLayout.isVisible = true
                appBarLayout.tabLayout.addOnTabSelectedListener(onTabSelected)
                appBarLayout.tabLayout.selectTab(checkInTab)
            }
        }
    }

    private fun showAccessTab() {
        // Attached only the first time; later calls change visibility only.
        if (dmcFragment.isDetached) {
            parentFragmentManager.commit { attach(dmcFragment) }
        }
        // Stored so that the next countdown state selects this tab again.
        viewModel.tab = Tab.ACCESS
        recyclerView.isVisible = false
        dmcContainer.isVisible = true
    }

    private fun showCheckInList() {
        // The access fragment stays attached while hidden, so switching back does not rebuild it.
        viewModel.tab = Tab.CHECK_IN
        recyclerView.isVisible = true
        dmcContainer.isVisible = false
    }

    private fun showInfoDialog() {
        requireActivity().materialDialog {
            setTitle(R.string.info_title)
            setMessage(R.string.info_message)
            setPositiveButton(android.R.string.ok) { _, _ -> }
        }.show()
    }

    private fun showExitDialog() {
        requireActivity().materialDialog {
            setTitle(R.string.exit_title)
            setMessage(R.string.exit_message)
            // activity is null once the fragment is detached, and then OK does nothing.
            setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
        }.show()
    }

    private fun showError(state: UiState.Error) {
        appBarLayout.isVisible = true
        errorText.isVisible = true
        ctaViews.isGone = true
        recyclerView.isVisible = false
        dmcContainer.isVisible = false
        progressBar.isGone = true
        errorText.text = state.message
    }

    private fun showContent(state: UiState.Loaded) {
        // Visibility of the list and of the access fragment is left to updateTabs and the tab
        // listener. With no tab the list shows; otherwise the selected tab decides.
        appBarLayout.isVisible = true
        appBarLayout.subtitle = state.subtitle
        // The done button shows only when the state asks for it, and it closes the screen.
        ctaViews.isGone = !state.showDone
        ctaButton.setOnClickListener { requireActivity().finish() }
        errorText.isGone = true
        progressBar.isGone = true
        updateTabs(state)
        adapter.items = state.elements
        // The whole list is redrawn for every state, including each countdown tick.
        adapter.notifyDataSetChanged()
    }

    private fun showLoading() {
        // Hiding the app bar also hides the tab bar inside it until the next Loaded state.
        appBarLayout.isGone = true
        errorText.isGone = true
        ctaViews.isGone = true
        recyclerView.isVisible = false
        progressBar.isVisible = true
    }

    /**
     * Created lazily on first use and scoped to this fragment, so it survives view recreation. The
     * factory comes from a Hilt entry point.
     */
    private val viewModel: CheckInViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    override fun getLayoutId() = R.layout.check_in_fragment


    companion object {

        const val KEY_ID = "KEY_ID"

        /**
         * Creates the fragment with the check-in [id] as its argument.
         */
        fun newInstance(id: String): Fragment {
            return CheckInFragment().apply {
                arguments = createArguments(id)
            }
        }

        /**
         * Builds the same bundle that newInstance sets; onCreate reads the id back from it.
         */
        fun createArguments(id: String): Bundle {
            return Bundle().apply {
                putString(KEY_ID, id)
            }
        }
    }


    override fun onDestroyView() {
        // Unsetting the adapter, which outlives the view, releases its hold on the destroyed
        // RecyclerView.
        recyclerView.adapter = null
        super.onDestroyView()
    }

}
