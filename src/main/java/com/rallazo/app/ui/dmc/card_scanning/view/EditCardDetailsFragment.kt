/*
 * Fragment that shows a card's name, number and expiry date in editable fields, checks each one
 * through the view model as the user types, and enables the submit button only when the view model
 * accepts all three. It also reacts to form events from the view model: it submits the card, shows
 * error dialogs, opens a web page or launches takeover screens. Values arrive through the
 * arguments built by newInstance. onCreateView inflates the binding and initializes the view
 * model, onViewCreated fills the fields and attaches the watchers, and onActivityCreated then
 * subscribes to events.
 */
package com.rallazo.app.ui.dmc.card_scanning.view

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.ActionBar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import model.Card
import app.cardedit.DmcFormState.InitialState
import app.cardedit.DmcFormState.CancelledState
import app.cardedit.DmcFormState.ClosedState
import app.cardedit.DmcFormState.ConfirmedState
import app.cardedit.DmcFormState.FailedState
import app.cardedit.DmcFormState.LoadingState
import app.cardedit.DmcFormState.SavedState as SavedFormState
import app.cardedit.DmcFormState.SubmittingState
import app.cardedit.DmcFormState.ValidatingState
import com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel
import com.rallazo.app.ui.dmc.congratulations_takeover.CongratulationsTakeoverActivity
import com.rallazo.app.ui.dmc.not_verified_takeover.CardNotVerifiedTakeoverActivity
import com.rallazo.app.ui.webview.WebViewActivity
import com.rallazo.app.views.TintableEditText
import com.rallazo3.R
import app.databinding.CardDetailsBinding
import dagger.hilt.EntryPoints
import app.ui.extensions.buildConfirmDialog
import app.ui.extensions.exhaustive
import app.inventory.AppVersionGate
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dmc_edit_card_details.*
import app.common.livedata.observeEvent
import analytics.EventTracker
import analytics.ScreenName
import viewmodel.ViewModelFactoryComponent
import app.weblinks.BaseWebLinks

class EditCardDetailsFragment : EditCardDetailsFragmentBase() {

    @Inject
    lateinit var viewModelFactory: AppVersionGate
    @Inject
    lateinit var webLinkProvider: BaseWebLinks
    @Inject
    lateinit var analytics: EventTracker

    /**
     * The factory is looked up through the Hilt entry point the first time the view model is
     * accessed, which is in onCreateView.
     */
    private val viewModel: EditCardDetailsViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java)
            .viewModelFactory()
    }

    /**
     * This is the same layout that onCreateView inflates through data binding.
     */
    override fun getLayoutId(): Int
        = R.layout.fragment_dmc_edit_card_details
    private lateinit var binding: CardDetailsBinding
    /**
     * Bundle.EMPTY stands in for missing arguments, so each getString returns null and the field
     * starts empty. Each bind sets the text before adding its watcher, so prefilled values are not
     * flagged as errors until the user edits them. updateSubmitButton then sets the initial
     * enabled state from those values.
     */
    private fun populateFromArguments() {
        (arguments ?: Bundle.EMPTY).run {
            bindNameInput(
                getString("NAME")
            )
            bindNumberInput(
                getString("CARD_NUMBER")
            )
            bindExpiryInput(
                getString("EXPIRY_DATE")
            )
            updateSubmitButton()
            setHelpTexts()
        }
    }
    /**
     * The host activity is finished so that going back does not return to the finished form.
     */
    private fun openCongratulations() {
        CongratulationsTakeoverActivity.start(requireContext())
        activity?.finish()
    }
    /**
     * Each error path shows a dialog and also records its own analytics screen.
     */
    private fun showNetworkError() {
        showErrorDialog(R.string.lounge_review_unavailable_message)
        analytics.track(ScreenName.ADMC_CARD_SCAN_NETWORK_ERROR.screen)
    }
    private fun showTechError() {
        showErrorDialog(R.string.lounge_review_unable_load_message)
        analytics.track(ScreenName.ADMC_CARD_SCAN_TECH_ERROR.screen)
    }
    /**
     * Tints the field and toggles its error label together, so the two never disagree.
     */
    private fun updateExpiryValidity(valid: Boolean) {
        editText_dmc_expiry_date.setValid(valid)
        expiry_error_label.visibility = if (valid) GONE else VISIBLE
    }
    /**
     * The name field is the only one that also has an error icon.
     */
    private fun updateNameValidity(valid: Boolean) {
        editText_dmc_name.setValid(valid)
        name_error_icon.visibility = if (valid) GONE else VISIBLE
        name_error_label.visibility = if (valid) GONE else VISIBLE
    }
    private fun updateNumberValidity(valid: Boolean) {
        editText_dmc_number.setValid(valid)
        number_error_label.visibility = if (valid) GONE else VISIBLE
    }
    private fun hideLoading() {
        // The toolbar is hidden while loading and shown again afterwards, if the host has one.
        actionBarOrNull?.let { it.show() }
        loadingView.visibility = GONE
    }
    private fun showLoading() {
        actionBarOrNull?.let { it.hide() }
        loadingView.visibility = VISIBLE
    }
    /**
     * Re-reads all three fields on every call, so an edit to any one field recomputes the button
     * from the whole form.
     */
    private fun updateSubmitButton() {
        submitButton.isEnabled = viewModel.isFormValid(
            editText_dmc_name.text.toString(),
            editText_dmc_number.text.toString(),
            editText_dmc_expiry_date.text.toString()
        )
    }
    private fun openWebLink() {
        startActivity(WebViewActivity.createIntent(requireContext(), webLinkProvider.activatingFaq(), ""))
    }
    private fun setHelpTexts() {
        titleHelpTextView.text = getString(R.string.title_card_details_help_text)
        bodyHelpTextView.text = getString(R.string.card_details_check_FAQs_button)
    }
    private fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }
    /**
     * onTextChanged fires on every keystroke. It revalidates the expiry, reports the result to the
     * view model, updates the error UI and recomputes the submit button.
     */
    private fun bindExpiryInput(expiry: String?) {
        editText_dmc_expiry_date.apply {
            setText(expiry)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val valid = viewModel.isExpiryValid(s.toString())
                    viewModel.onExpiryFocusChanged(valid)
                    updateExpiryValidity(valid)
                    updateSubmitButton()
                }
            })
        }
    }
    private fun bindNameInput(name: String?) {
        editText_dmc_name.apply {
            // Appending with += keeps any filters already on the field. Because setText runs the
            // field's filters, a lowercase name from the arguments is shown in capitals.
            filters += InputFilter.AllCaps()
            setText(name)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The count receives the raw CharSequence, before the validity check runs.
                    viewModel.updateCharacterCount(s)
                    val valid = viewModel.isNameValid(s.toString())
                    viewModel.onNumberFocusChanged(valid)
                    updateNameValidity(valid)
                    updateSubmitButton()
                }
            })
            // Seeds the character count from the initial text. The watcher was added after
            // setText, so it did not fire for that text.
            viewModel.updateCharacterCount(text.toString())
        }
    }
    private fun bindNumberInput(number: String?) {
        editText_dmc_number.apply {
            setText(number)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Per keystroke only isDigitsValid is checked. The separate isCardNumberValid
                    // check runs when the field loses focus.
                    val valid = viewModel.isDigitsValid(s.toString())
                    viewModel.onNameFocusChanged(valid)
                    updateNumberValidity(valid)
                    updateSubmitButton()
                }
            })
            onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> onNumberFocusChanged(this, hasFocus) }
        }
    }
    /**
     * Gaining focus does nothing. Leaving the field runs the full card-number check and can turn a
     * field that passed per keystroke into an error.
     */
    private fun onNumberFocusChanged(text: TintableEditText, hasFocus: Boolean) {
        if (hasFocus) return
        val valid = viewModel.isCardNumberValid(text.text.toString())
        text.setValid(valid)
        number_error_label.visibility = if (valid) GONE else VISIBLE
        updateSubmitButton()
    }
    /**
     * Events are observed here, after onViewCreated has populated the fields, so a handler that
     * reads field text sees the argument values.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeEvents()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root. Setting
        // lifecycleOwner lets LiveData-backed bindings in the layout update.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dmc_edit_card_details, container, false)
        binding.apply {
            lifecycleOwner = this@EditCardDetailsFragment
            setViewModel(this@EditCardDetailsFragment.viewModel)
        }
        // Initialization runs only when there is no saved state, so a recreated fragment with
        // saved state keeps its existing view model state.
        if (isFreshStart(savedInstanceState)) {
            viewModel.initialize()
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateFromArguments()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    private fun isFreshStart(savedInstanceState: Bundle?) = savedInstanceState == null
    private fun openCardNotVerified() {
        CardNotVerifiedTakeoverActivity.launch(requireContext())
    }
    /**
     * The dialog has no title and a single OK button. Its click handler is empty, so dismissing it
     * has no other effect.
     */
    private fun showErrorDialog(stringRes: Int) {
        requireContext().buildConfirmDialog(
            null,
            getString(stringRes),
            getString(R.string.ok)
        ) {}
    }
    /**
     * A null Editable yields an empty string, so a Card is never built with null fields.
     */
    private val EditText.textOf: String
        get() = this.text?.toString().orEmpty()
    private fun observeEvents() {
        viewModel.events.observeEvent(this) {
            when (it) {
                is InitialState -> {
                    // Submits whatever is currently in the three fields, which may differ from the
                    // original arguments after edits.
                    viewModel.submitCard(
                        Card(
                            name = editText_dmc_name.textOf,
                            cardNumber = editText_dmc_number.textOf,
                            expiryDate = editText_dmc_expiry_date.textOf
                        )
                    )
                }
                is LoadingState -> openWebLink()
                is SavedFormState -> showNetworkError()
                is SubmittingState -> showTechError()
                is ConfirmedState -> openCongratulations()
                is CancelledState -> openCardNotVerified()
                is FailedState -> {
                    // Forces the expiry field into the error state and disables submit. The next
                    // edit to any field recomputes the button through updateSubmitButton.
                    updateExpiryValidity(false)
                    disableSubmitButton()
                }
                is ValidatingState -> {
                    // Same pattern for the card number.
                    updateNumberValidity(false)
                    disableSubmitButton()
                }
                is ClosedState -> {
                    // Same pattern for the name.
                    updateNameValidity(false)
                    disableSubmitButton()
                }
            }.exhaustive
            // The loading state is observed from within the event handler, once per received event
            viewModel.submitting.observe(viewLifecycleOwner, Observer { setLoading(it) })
        }
    }
    /**
     * Disables the button without consulting the form. Only a later call to updateSubmitButton can
     * enable it again.
     */
    private fun disableSubmitButton() {
        submitButton.isEnabled = false
    }
    private val actionBarOrNull: ActionBar?
        get() = (activity as EditCardDetailsActivity).supportActionBar
    companion object {
        /**
         * Each value is stored under the key that populateFromArguments reads, so the keys must
         * stay matched in both places.
         */
        fun newInstance(name: String, cardNumber: String, expiryDate: String): EditCardDetailsFragment {
            val fragment = EditCardDetailsFragment()
            val args = bundleOf(
                "NAME" to name,
                "CARD_NUMBER" to cardNumber,
                "EXPIRY_DATE" to expiryDate
            )
            fragment.arguments = args
            return fragment
        }
    }
}
