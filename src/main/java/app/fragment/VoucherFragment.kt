/*
 * Displays a voucher code screen whose content is loaded through OfferCodeViewModel and whose
 * caption language can be toggled through ChangeLanguageButtons.ViewModel. Args are read from the
 * fragment arguments in onCreate. The card layout is built in onViewCreated and the observers
 * attach in onActivityCreated, so both exist before any state is bound. Each onResume maximises
 * screen brightness and starts a load chosen by the Args variant. Loaded states fill the title,
 * card, language buttons and progress bar. Empty states and missing codes show a blocking dialog,
 * and Expired states navigate back.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.dialog.materialDialog
import app.common.livedata.observeEvent
import app.ui.extensions.resetScreenBrightness
import app.ui.extensions.setMaxScreenBrightness
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.offer_code.OfferCodeDisplayModel
import com.rallazo.app.ui.offer_code.OfferCodeViewModel
import com.rallazo.app.ui.offer_code.OfferCodeViewModel.Args
import com.rallazo.app.ui.offer_code.OfferCodeViewModel.State
import com.rallazo.app.ui.voucher.VoucherCardLayout
import com.rallazo.widget.button.ChangeLanguageButtons
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import javax.inject.Inject
import scheduler.SchedulerExecutor
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent

/**
 * Shows the details of a voucher.
 */
class VoucherFragment : BaseHiltDialogFragment() {

    /**
     * Provides methods to instantiate this fragment.
     */
    companion object Factory {

        /**
         * newInstance stores the Args under this key and onCreate reads them back from it, so both
         * must use the same key.
         */
        private const val ARGS_KEY = "ARGS_KEY"

        /**
         * Factory that creates instance of this fragment.
         */
        fun newInstance(args: Args): Fragment = VoucherFragment().apply {
            // Keeping Args in the arguments Bundle lets them survive when the system recreates the
            // fragment.
            arguments = Bundle().apply {
                putParcelable(ARGS_KEY, args)
            }
        }
    }

    /**
     * Created lazily on first access and scoped to this fragment, using the factory exposed by the
     * Hilt entry point.
     */
    private val viewModel by viewModels<OfferCodeViewModel> {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory
    }

    private val languageViewModel by viewModels<ChangeLanguageButtons.ViewModel> {
        EntryPoints.get(
            this,
            ViewModelFactoryComponent::class.java
        ).viewModelFactory
    }

    /**
     * Must be injected before onViewCreated, which passes it to createVoucherCardLayout.
     */
    @Inject
    lateinit var executor: SchedulerExecutor
    /**
     * Assigned in onViewCreated. bindVoucher uses it, which is safe because state observation only
     * begins afterwards, in onActivityCreated.
     */
    private lateinit var voucherCardLayout: VoucherCardLayout
    private lateinit var args: Args

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; each
        // one-off event shows the voucher error dialog.
        viewModel.state.observe(viewLifecycleOwner, ::onState)
        viewModel.event.observeEvent(viewLifecycleOwner) { showVoucherError() }
        observeLiveData()
    }

    private fun observeLiveData() {
        languageViewModel.refresh()
        languageViewModel.systemLanguageEnabled
            .observe(viewLifecycleOwner) {
                requireView().findViewById<ChangeLanguageButtons>(ResourceIds.change_language_buttons)
                    .setButtonsVisible(it)
            }
        languageViewModel.englishSelected
            .observe(viewLifecycleOwner) {
                requireView().findViewById<ChangeLanguageButtons>(ResourceIds.change_language_buttons)
                    .updateSelection(it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails fast with IllegalStateException when the fragment was created without newInstance.
        args = requireArguments().getParcelable(ARGS_KEY)
            ?: error("Please, make sure to call factory function to create it with arguments.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        voucherCardLayout = createVoucherCardLayout(executor)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the brightness raise in onResume, so maximum brightness only applies while
        // the screen is in front.
        resetScreenBrightness()
    }

    override fun onResume() {
        super.onResume()
        setMaxScreenBrightness()
        // The load runs on every resume, so coming back to the screen reloads the code. The
        // explicit casts are needed because args is a mutable property that Kotlin cannot
        // smart-cast.
        when(args)
        {
            is Args.Create -> viewModel.loadNewOfferCode(args as Args.Create)
            is Args.Show -> viewModel.loadFromToken(args as Args.Show)
        }
    }

    /**
     * Null and any other state are ignored and leave the screen unchanged.
     */
    private fun onState(state: State?) = when (state) {
        is State.Loaded -> showSuccess(state)
        is State.Empty -> showErrorDialog()
        is State.Expired -> activity?.onBackPressed()
        else -> Unit
    }

    /**
     * The dialog is not cancelable, so the only way out is Close, which finishes the host
     * activity.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.offer_code)
            .setMessage(R.string.offer_code_error)
            .setPositiveButton(resources.getString(R.string.close_button)) { _, _ -> activity?.finish() }
            .setCancelable(false)
            .create()
            .apply {
                show()
                // The text colour is set after show because AlertDialog creates its buttons only
                // once shown.
                getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            }
    }

    private fun showVoucherError() {
        // Switches the language selection back to the device language before showing the error.
        languageViewModel.selectLanguage(false)
        context?.materialDialog {
            setMessage(R.string.voucher_error_message)
            setPositiveButton(R.string.ok, null)
        }?.show()
    }

    private fun showSuccess(state: State.Loaded) {
        val model = state.model
        // When forceEnglishCaptions is true, the device-language option is labelled as selectable.
        setLanguageButtonsEnabled(model.forceEnglishCaptions)
        bindTitle(model)
        bindVoucher(model)
        setupLanguageButtons()

        // A Loaded state can still carry a pending refresh, shown through this progress bar.
        if (state.showProgressIndicator) {
            requireView().findViewById<ContentLoadingProgressBar>(ResourceIds.progressBar).show()
        } else {
            requireView().findViewById<ContentLoadingProgressBar>(ResourceIds.progressBar).hide()
        }
    }

    private fun setupLanguageButtons() {
        requireView().findViewById<ChangeLanguageButtons>(ResourceIds.change_language_buttons).apply {
            // The listeners are reassigned on every Loaded state. Each click stores the selection
            // and then reloads the same args in that language.
            onDeviceLanguageButtonClicked = View.OnClickListener {
                languageViewModel.selectLanguage(false)
                viewModel.loadOffer(args)
            }
            onEnglishLanguageButtonClicked = View.OnClickListener {
                languageViewModel.selectLanguage(true)
                viewModel.loadOfferEnglish(args)
            }
        }
    }

    private fun bindVoucher(displayModel: OfferCodeDisplayModel) {
        when (displayModel.voucherCode) {
            // A loaded model without a code gets the same blocking dialog as an Empty state
            // instead of a card.
            null -> showErrorDialog()
            else -> voucherCardLayout.bind(displayModel, args)
        }
    }

    private fun bindTitle(displayModel: OfferCodeDisplayModel) {
        requireView().findViewById<ConsolidationAppBarLayout>(ResourceIds.app_bar).apply {
            title = displayModel.merchantName
            // Context is null once the fragment is detached, which leaves the app bar without a
            // navigation icon.
            navigationIcon = this@VoucherFragment.context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_close_v_1_0)
            }
        }
    }

    private fun setLanguageButtonsEnabled(enabled: Boolean) {
        requireView().findViewById<ChangeLanguageButtons>(ResourceIds.change_language_buttons)
            .updateButtonLabels(systemLanguageSelectable = enabled)
    }

    override fun getLayoutId() = R.layout.fragment_voucher
}
