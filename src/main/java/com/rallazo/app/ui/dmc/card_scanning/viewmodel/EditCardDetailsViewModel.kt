/*
 * Backs a form for correcting a scanned card's name, number and expiry. It checks each field
 * against a whitelist of characters, reports focus changes to analytics and submits the card
 * through the use case. Outcomes reach the screen as DmcFormState values wrapped in Event on
 * events, and submitting is true while a submission is in flight. initialize must run before the
 * focus handlers, because they reach analytics only through the tracker it creates.
 */
package com.rallazo.app.ui.dmc.card_scanning.viewmodel

import analytics.EventTracker
import analytics.ScreenName
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import model.Card
import app.cardedit.DmcEditCardDetailsScreen
import app.cardedit.DmcFieldEdit
import app.cardedit.DmcFieldUpdate
import app.cardedit.DmcFormState
import app.cardedit.OneTimeAnalyticsTracker
import com.rallazo.domain.ConnectionException
import com.rallazo.domain.model.admc.CardSubmitException
import com.rallazo.domain.usecase.admc.CardNotVerifiedException
import javax.inject.Inject
import app.common.livedata.Event
import app.card.submit.CardSubmissionUseCase

class EditCardDetailsViewModel @Inject constructor(
    private val submitCardUseCase: CardSubmissionUseCase,
    private val analyticsTracker: EventTracker
) : BaseViewModel() {
    companion object {
        /**
         * Each pattern matches any one character outside its allowed set, so a single match
         * rejects the value; for expiry, "12/26" passes but "12-26" fails on the dash.
         */
        private val ALPHANUMERIC_SLASH_INVALID = "[^a-zA-Z0-9/ ]".toRegex()
        /**
         * The leading hyphen is literal, so names may hold letters, hyphens, dots, apostrophes and
         * spaces: "O'Neil-Smith" passes, "J0hn" fails on the zero.
         */
        private val NAME_INVALID = "[^-a-zA-Z.' ]".toRegex()
        private val DIGITS_INVALID = "[^0-9 ]".toRegex()
    }

    val characterCount = ObservableField<String>()
    val events: LiveData<Event<DmcFormState>>
        get() = _events
    private val _events = MutableLiveData<Event<DmcFormState>>()
    val submitting: LiveData<Boolean>
        get() = _isSubmitting
    private val _isSubmitting = MutableLiveData<Boolean>()
    val expirySuffix = " / 26"
    private var oneTimeTracker: OneTimeAnalyticsTracker? = null

    init {
        _isSubmitting.setValue(false)
    }

    private fun postResult(state: DmcFormState) {
        _events.setValue(Event(state))
    }

    fun updateCharacterCount(s: CharSequence?) {
        val length = s?.length ?: 0
        // set notifies observers only when the string changes, so notifyChange forces a refresh
        // even when the count repeats; null text counts as 0.
        characterCount.set("$length")
        characterCount.notifyChange()
    }

    fun isFormValid(name: String, cardNumber: String, expiry: String): Boolean {
        return isNameValid(name) && isCardNumberValid(cardNumber) && isExpiryValid(expiry)
    }

    fun isExpiryValid(value: String): Boolean {
        return hasNoInvalidChars(value, ALPHANUMERIC_SLASH_INVALID)
    }

    fun isNameValid(value: String): Boolean {
        return hasNoInvalidChars(value, NAME_INVALID)
    }

    fun isDigitsValid(value: String): Boolean {
        return hasNoInvalidChars(value, DIGITS_INVALID)
    }

    fun isCardNumberValid(value: String): Boolean {
        // The length check counts spaces too, so "1234 5678 90" (12 characters, 10 digits) passes
        // while "12345678901" (11 digits) fails.
        return value.isNotEmpty() && !Regex("[^0-9 ]").containsMatchIn(value) && (value.length >= 12)
    }

    /**
     * Builds the tracker with the six field update and edit events, then logs the screen view;
     * calling again replaces the tracker with a new one.
     */
    fun initialize() {
        oneTimeTracker = OneTimeAnalyticsTracker(
            analyticsTracker,
            mutableSetOf(
                DmcFieldUpdate.CardNumberUpdate,
                DmcFieldEdit.CardNumberEdit,
                DmcFieldUpdate.NameUpdate,
                DmcFieldEdit.NameEdit,
                DmcFieldUpdate.ExpiryDateUpdate,
                DmcFieldEdit.ExpiryDateEdit
            )
        )

        analyticsTracker.track(ScreenName.ADMC_EDIT_CARD_DETAILS.screen)
    }

    /**
     * In each of the three focus handlers, every focus change, gained or lost, passes an update
     * event to the tracker; the focus-lost helper then passes an edit event only when focus was
     * lost.
     */
    fun onNameFocusChanged(hasFocus: Boolean) {
        oneTimeTracker?.trackOnce(DmcFieldUpdate.CardNumberUpdate)
        onNameFocusLost(hasFocus)
    }

    fun onExpiryFocusChanged(hasFocus: Boolean) {
        oneTimeTracker?.trackOnce(DmcFieldUpdate.ExpiryDateUpdate)
        onExpiryFocusLost(hasFocus)
    }

    fun onNumberFocusChanged(hasFocus: Boolean) {
        oneTimeTracker?.trackOnce(DmcFieldUpdate.NameUpdate)
        onNumberFocusLost(hasFocus)
    }

    fun submitCard(
        admcCard: Card
    ) {
        // Raised before subscribing and lowered in both callbacks after the result is posted, so
        // the screen sees the outcome before the flag clears.
        _isSubmitting.setValue(true)

        val disposable = submitCardUseCase.submitCard(admcCard)
            .subscribe(
                {
                    postResult(DmcFormState.ConfirmedState)
                    _isSubmitting.setValue(false)
                },
                { error ->
                    handleError(error)
                    _isSubmitting.setValue(false)
                }
            )
        addDisposable(disposable)
    }

    private fun onNumberFocusLost(hasFocus: Boolean) {
        if (hasFocus) {
            return
        }
        oneTimeTracker?.trackOnce(DmcFieldEdit.NameEdit)
    }

    private fun onExpiryFocusLost(hasFocus: Boolean) {
        if (hasFocus) {
            return
        }

        oneTimeTracker?.trackOnce(
            DmcFieldEdit.ExpiryDateEdit
        )
    }

    private fun onNameFocusLost(hasFocus: Boolean) {
        if (hasFocus) {
            return
        }
        oneTimeTracker?.trackOnce(DmcFieldEdit.CardNumberEdit)
    }

    /**
     * Empty input fails, so a blank field never counts as valid.
     */
    private fun hasNoInvalidChars(value: String, regex: Regex): Boolean {
        return value.isNotEmpty() && !regex.containsMatchIn(value)
    }

    private fun handleError(error: Throwable) {
        // Maps known failure types to distinct form states; any other error falls back to
        // SubmittingState.
        when (error) {
            is CardNotVerifiedException -> postResult(DmcFormState.CancelledState)
            is CardSubmitException.InvalidExpiryDateException -> postResult(DmcFormState.FailedState)
            is CardSubmitException.InvalidCardNumberException -> postResult(DmcFormState.ValidatingState)
            is CardSubmitException.InvalidNameOnCardException -> postResult(DmcFormState.ClosedState)
            is ConnectionException -> postResult(DmcFormState.SavedState)
            else -> postResult(DmcFormState.SubmittingState)
        }
    }

    fun onConfirmClicked() {
        postResult(DmcFormState.InitialState)
        analyticsTracker.track(DmcEditCardDetailsScreen("clicked_confirm_details"))
    }

    fun onCancel() {
        postResult(DmcFormState.LoadingState)
    }
}
