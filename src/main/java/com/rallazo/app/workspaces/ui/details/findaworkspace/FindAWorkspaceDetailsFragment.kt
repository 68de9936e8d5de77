/*
 * Shows the find-a-workspace details carousel and passes its view model's navigation events to an
 * injected web-view callback. Each view creation loads the page elements, and injectOnce adds this
 * screen's own fields on top of the base class injection.
 */
package com.rallazo.app.workspaces.ui.details.findaworkspace

import app.base.fragment.CarouselFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.EntryPoints
import app.callback.StringTripleCallback
import viewmodel.ViewModelFactoryComponent
import javax.inject.Inject

class FindAWorkspaceDetailsFragment : CarouselFragment() {
    @Inject
    lateinit var workspacesWebViewNavigation: StringTripleCallback
    override val viewModel: FindAWorkspaceDetailsViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadPageElements()
        viewModel.getNavigationEvents().observe(viewLifecycleOwner) { event ->
            if (event === handledNavigationEvent) return@observe
            handledNavigationEvent = event
            when (event) {
                is FindAWorkspaceDetailsViewModel.Event.NavigateToWebView -> workspacesWebViewNavigation.onResult(
                    event.url,
                    event.webViewTitle,
                    event.disclaimer
                )
            }
        }
    }

    fun detailsViewModel() = viewModel

    private var handledNavigationEvent: Any? = null

    private var fragmentInjected = false

    /**
     * CarouselFragment's base injects only its own members; this screen's fields come through its
     * own injector, once.
     */
    override fun injectOnce() {
        super.injectOnce()
        if (!fragmentInjected) {
            fragmentInjected = true
            (generatedComponent() as FindAWorkspaceFragmentInjector).injectFragment(this)
        }
    }
}
