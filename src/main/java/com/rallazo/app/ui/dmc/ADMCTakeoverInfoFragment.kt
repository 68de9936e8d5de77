/*
 * Shows the takeover info screen, binds its layout to a view model built by a factory from a Hilt
 * entry point, and renders that view model's state. A state may carry a one-shot event: a Cta
 * event opens card detail editing and then finishes the host. The progress flag shows or hides a
 * loading overlay. The host calls dismiss on back, which passes straight to the view model.
 */
package com.rallazo.app.ui.dmc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import analytics.EventTracker
import analytics.ScreenName
import com.rallazo.app.ResourceIds
import app.databinding.AdmcTakeoverInfoBinding
import app.ui.putShouldNavigateToHomeOnCloseToBundle
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsActivity
import com.rallazo3.R
import javax.inject.Inject
import viewmodel.ViewModelFactoryComponent
import dagger.hilt.EntryPoints

// viewModel is used in XML binding.

class ADMCTakeoverInfoFragment : AdmcTakeoverBaseFragment() {
    /**
     * Must be injected before onCreateView, which tracks the screen view with it.
     */
    @Inject
    lateinit var analytics: EventTracker

    private lateinit var binding: AdmcTakeoverInfoBinding

    override fun getLayoutId(): Int
        = R.layout.fragment_admc_takeover_screen

    /**
     * ownerProducer returns this, so the view model is scoped to this fragment rather than to the
     * activity.
     */
    private val viewModel: ADMCTakeoverInfoViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory })

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observed with the view lifecycle owner so the observer goes away with the view; null
        // states are ignored.
        viewModel.state.observe(viewLifecycleOwner) { state -> state?.let { renderState(it) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_admc_takeover_screen, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        analytics.track(ScreenName.ADMC_TAKEOVER.screen)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    fun setupToolbar() {
        // A host that is not an ADMCTakeoverActivity makes this cast throw; a null activity skips
        // toolbar setup.
        val activity = activity as ADMCTakeoverActivity?
        activity?.setSupportActionBar(activity.findViewById<View>(ResourceIds.toolbar) as Toolbar)
        val supportActionBar = activity?.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun closeScreen() {
        activity?.finish()
    }

    private fun navigateToEditCardDetails() {
        context?.let { ctx ->
            startActivity(
                EditCardDetailsActivity.createIntent(
                    ctx
                )
            )
        }
        // Finishes the host right after starting the edit screen, so that screen does not return
        // here on back.
        closeScreen()
    }

    private fun renderState(state: ADMCTakeoverInfoViewModel.ViewState) {
        // Handles the event only when getContentIfNotHandled returns it; a null result skips
        // navigation.
        state.event?.getContentIfNotHandled()?.let {
            handleEvent(it)
        }
        requireView().findViewById<FrameLayout>(ResourceIds.progressBarContainer)
            .visibility = if (state.showProgressBar) View.VISIBLE else View.GONE
    }

    private fun handleEvent(event: ADMCTakeoverInfoViewModel.Event) {
        when (event) {
            ADMCTakeoverInfoViewModel.Event.Cta -> navigateToEditCardDetails()
        }
    }

    fun dismiss() {
        viewModel.onDismiss()
    }

    companion object Launcher {
        /**
         * Use this factory method to create a new ADMCTakeoverInfoFragment.
         *
         * @param shouldNavigateToHomeOnClose Navigate to home on close.
         * @return A new instance of fragment ADMCTakeoverInfoFragment.
         */
        fun newInstance(shouldNavigateToHomeOnClose: Boolean): ADMCTakeoverInfoFragment {
            val fragment = ADMCTakeoverInfoFragment()
            val args = Bundle().putShouldNavigateToHomeOnCloseToBundle(shouldNavigateToHomeOnClose)
            fragment.arguments = args
            return fragment
        }
    }
}
