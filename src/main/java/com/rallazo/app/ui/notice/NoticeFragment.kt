/*
 * Shows the notice layout bound to a NoticeViewModel and closes the host activity when the view
 * model reports dismissal. onCreateView inflates the binding, ties it to the view lifecycle and
 * hands it the view model. onViewCreated then starts observing events. On Dismissed, the fragment
 * tracks the dismiss event and finishes the activity.
 */
package com.rallazo.app.ui.notice

import analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import com.rallazo3.R
import app.databinding.NoticeBinding
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent
import app.common.livedata.observeEvent
import javax.inject.Inject

class NoticeFragment : HiltNoticeFragmentBase() {

    private lateinit var binding: NoticeBinding

    /**
     * Scoped to this fragment's viewModelStore, with the factory looked up through
     * EntryPoints.
     */
    private val viewModelLazy = createViewModelLazy(NoticeViewModel::class, { viewModelStore }) {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory
    }

    @Inject
    lateinit var analytics: EventTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_lounge_alternative_notice, container, false
        )

        // Needed so that LiveData used in the layout's bindings updates while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resolved on first access, so the view model is created when onCreateView first binds it.
     */
    private val viewModel: NoticeViewModel
        get() = viewModelLazy.value

    private fun dismissFragment() {
        analytics.track(NoticeAnalyticsEvent(NoticeAnalyticsEvent.NoticeAction.DISMISS_MESSAGE))
        // The notice fragment is the only content the activity adds, so finishing it ends the
        // whole screen.
        requireActivity().finish()
    }

    private fun observeEvents() {
        // The fragment itself is passed as the lifecycle owner here, not viewLifecycleOwner.
        viewModel.getEvents().observeEvent(this) {
            when (it) {
                is NoticeEvent.Dismissed -> {
                    dismissFragment()
                }
            }
        }
    }
}
