package com.rallazo.app.workspaces.ui.details.findaworkspace

import app.ui2.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.EntryPoints as ComponentLocator
import app.callback.StringTripleCallback
import viewmodel.ViewModelFactoryComponent
import javax.inject.Inject

class FindAWorkspaceDetailsFragment : BaseFragment() {
    @Inject
    lateinit var workspacesWebViewNavigation: StringTripleCallback
    /**
     * The factory comes from the component located for this fragment, which makes constructor
     * injection possible.
     */
    private val viewModel: FindAWorkspaceDetailsViewModel by viewModels {
        ComponentLocator.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this fragment rebuilds the elements and
        // tracks the screen again.
        viewModel.loadPageElements()
        // Arguments go to the callback as url, title, disclaimer; the order must match
        // StringTripleCallback.onResult.
        viewModel.getNavigationEvents().observe(this) { event ->
            when (event) {
                is FindAWorkspaceDetailsViewModel.Event.NavigateToWebView -> workspacesWebViewNavigation.onResult(
                    event.url,
                    event.webViewTitle,
                    event.disclaimer
                )
            }
        }
    }

    override fun detailsViewModel() = viewModel
}
