/*
 * Each case is a one-off instruction that the view model posts wrapped in an Event. Only
 * ScannedCardReady carries data, the parsed card details.
 */
package com.rallazo.app.ui.admc_card_scanning.viewmodel

import com.rallazo.domain.usecase.admc.ParseScannedCardTextUseCase.CardDetails

/** What the scanning screen does next. */
sealed class CardScanningEvent {
    object PermissionRequired : CardScanningEvent()
    object CaptureImageRequested : CardScanningEvent()
    object CloseRequested : CardScanningEvent()
    object OpenSettingsRequested : CardScanningEvent()
    /**
     * Posted when recognising or parsing the captured photo fails.
     */
    object CardNotDetected : CardScanningEvent()
    data class ScannedCardReady(val cardDetails: CardDetails) : CardScanningEvent()
}
