package com.rallazo.app.ui.quarovan.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.quarovan.di.QuaroVanSingleton
import com.rallazo.app.R
import com.rallazo.app.ui.quarovan.carousel.QuaroVanPageElementViewModel
import com.rallazo.app.ui.quarovan.carousel.TravelServicePageElementViewHolder
import com.rallazo.app.ui.webview.WebViewOpener

/**
 * The member's travel services, as the home tab's card shows them: duty free opens its details, the
 * others their partner's page in the web view.
 */
open class QuaroVanListFragment : Fragment() {

    private val viewModel: QuaroVanPageElementViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_element_quaro_van, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = TravelServicePageElementViewHolder(view, viewModel, WebViewOpener(requireActivity()))
        viewModel.stateLiveData.observe(viewLifecycleOwner) { holder.render(it) }
        holder.bind(QuaroVanSingleton.INSTANCE, 0, emptyList())
    }
}
