package com.rallazo.app.ui.quarovan.details.dutyfree

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent

/**
 * A fragment responsible for displaying the detailed list of items offered
 * as part of a duty free travel service
 */
class DutyFreeDetailsFragment : BaseDutyFreeFragment() {
    /**
     * The view model is scoped to this fragment and built with the factory from the component
     * located for it.
     */
    override val viewModel: DutyFreeDetailsViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including returning from the back stack, so state is
        // rebuilt and the screen tracked each time.
        viewModel.loadPageElements()
    }
}
