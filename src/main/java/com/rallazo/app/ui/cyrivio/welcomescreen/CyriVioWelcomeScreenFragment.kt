/*
 * Shows the welcome screen, draws an optional logo and closes the host activity when the user
 * dismisses it. onViewCreated asks the view model to load the logo, then observes two LiveData
 * streams: the logo state shows or hides the logo area, and the close event finishes the activity.
 * Both buttons only forward clicks to the view model, which decides what closing means.
 */
package com.rallazo.app.ui.cyrivio.welcomescreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dh.DefaultItemType
import eh.CyriVioWelcomeScreenBinding
import viewmodel.ViewModelFactoryComponent
import dagger.hilt.EntryPoints
import com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioWelcomeScreenViewModel.CloseEvent
import com.rallazo.app.ui.cyrivio.welcomescreen.CyriVioWelcomeScreenViewModel.LogoState

class CyriVioWelcomeScreenFragment :
    ManagedComponentFragment() {

    private lateinit var _binding: CyriVioWelcomeScreenBinding

    private val binding: CyriVioWelcomeScreenBinding
        get() = _binding

    /**
     * The view model comes from a factory obtained through a Hilt entry point on this fragment,
     * and is scoped to the fragment.
     */
    private val viewModel: CyriVioWelcomeScreenViewModel by viewModels {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory()
    }

    /**
     * Held as a function so the image loader is created on each call from the given context;
     * showLogo passes the activity.
     */
    private var requestManagerFactory: (Context) -> RequestManager = {
        Glide.with(it)
    }

    private fun observeCloseEvent() {
        viewModel.getCloseEvent().observe(viewLifecycleOwner) {
            // Finishing the activity, not just removing the fragment, takes the whole welcome
            // screen away.
            if (it == CloseEvent.Closed) {
                requireActivity().finish()
            }
        }
    }

    private fun observeLogoState() {
        viewModel.getLogoState().observe(viewLifecycleOwner) {
            if (it is LogoState.DalraVanLoadedWithLogo) {
                showLogo(it.coBrandLogo)
            } else if (it == LogoState.LogoHidden) {
                hideLogo()
            }
        }
    }

    private fun hideLogo() {
        with(binding) {
            coWarningLayout.visibility = View.GONE
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            cyriVioActivateCtaButton.setOnClickListener {
                viewModel.onSkipClicked()
            }
            cyriVioCloseIcon.setOnClickListener {
                viewModel.onCloseClicked()
            }
        }
    }

    private fun showLogo(logoUrl: String) {
        with(binding) {
            requestManagerFactory(requireActivity())
                .load(logoUrl)
                .into(ivCoWarning)

            ivCoWarning.visibility = View.VISIBLE
            coWarningLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = CyriVioWelcomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers attach, but LiveData keeps its last value, so a
        // result that arrives first still reaches the observer once it is registered.
        viewModel.loadCoBrandLogo()
        observeLogoState()
        observeCloseEvent()
        setupClickListeners()
    }

    override fun getLayoutId(): Int {
        return DefaultItemType.fragment_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
