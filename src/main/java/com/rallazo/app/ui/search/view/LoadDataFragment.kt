/*
 * Drives a loading screen from LoadDataViewModel state. The view model is built by a factory taken
 * from a Hilt entry point, and its state is observed for the lifetime of the view. Loading starts
 * on each resume and again when retry is tapped. A header item shows the loading group, a location
 * item shows the error group, and a footer item opens the search destination and finishes the host
 * activity; null or any other state changes nothing.
 */
package com.rallazo.app.ui.search.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.search.viewmodel.LoadDataViewModel
import com.rallazo3.R
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent
import app.search.di.SearchItem
import app.navigation.Destination

/**
 * Loads the data needed for search, shows a retry option when loading fails
 * and opens the search screen once loading is done.
 */
class LoadDataFragment : HiltComponentFragment() {

    private val viewModel: LoadDataViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.loading_data_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retry calls the same loadData as onResume.
        requireView().findViewById<Button>(ResourceIds.retryButton).setOnClickListener { onRetryClicked(it) }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed and avoids
        // stacking duplicate observers when the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, this::observeState)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so loading restarts each time the fragment becomes active
        // again.
        viewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeState(state: SearchItem?) {
        when (state) {
            is SearchItem.HeaderItem -> showLoading()
            is SearchItem.LocationItem -> showError()
            is SearchItem.FooterItem -> {
                Destination.search().launch(requireContext())
                // Finishing the host activity removes the loading screen, so going back from
                // search does not return here.
                requireActivity().finish()
            }
            else -> Unit
        }
    }

    private fun onRetryClicked(view: View) {
        viewModel.loadData()
    }

    private fun showLoading() {
        // The two groups are always set together, so exactly one of them is visible.
        requireView().findViewById<Group>(ResourceIds.loadingGroup).visibility = View.VISIBLE
        requireView().findViewById<Group>(ResourceIds.errorGroup).visibility = View.GONE
    }

    private fun showError() {
        requireView().findViewById<Group>(ResourceIds.loadingGroup).visibility = View.GONE
        requireView().findViewById<Group>(ResourceIds.errorGroup).visibility = View.VISIBLE
    }
}
