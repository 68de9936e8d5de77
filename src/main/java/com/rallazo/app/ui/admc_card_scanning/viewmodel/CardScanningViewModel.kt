package com.rallazo.app.ui.admc_card_scanning.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.livedata.Event
import com.rallazo.domain.usecase.admc.ParseScannedCardTextUseCase
import io.reactivex.Single
import javax.inject.Inject
import scheduler.SchedulerExecutor
import textrecognition.TextRecognizer
import viewmodel.BaseViewModel

/**
 * Card scanning: asks for the camera while its permission is not known, opens the settings notice once it
 * is refused, and reads the photographed card's text into its details; a photo whose text is no card of
 * the brand's is reported as not detected.
 */
class CardScanningViewModel @Inject constructor(
    private val textRecognizer: TextRecognizer,
    private val parseScannedCardText: ParseScannedCardTextUseCase,
    private val executor: SchedulerExecutor
) : BaseViewModel() {

    val events: LiveData<Event<CardScanningEvent>>
        get() = _events
    private val _events = MutableLiveData<Event<CardScanningEvent>>()

    fun setCameraPermission(state: CameraPermissionState) {
        send(
            when (state) {
                CameraPermissionState.ALLOWED -> CardScanningEvent.CaptureImageRequested
                CameraPermissionState.UNKNOWN -> CardScanningEvent.PermissionRequired
                CameraPermissionState.NOT_ALLOWED -> CardScanningEvent.OpenSettingsRequested
            }
        )
    }

    fun onImageCaptured(image: Bitmap) {
        addDisposable(
            Single.fromCallable { parseScannedCardText.parse(textRecognizer.process(image)) }
                .subscribeOn(executor.background)
                .observeOn(executor.foreground)
                .subscribe(
                    { send(CardScanningEvent.ScannedCardReady(it)) },
                    { send(CardScanningEvent.CardNotDetected) }
                )
        )
    }

    fun onNoImageCaptured() {
        send(CardScanningEvent.CloseRequested)
    }

    private fun send(event: CardScanningEvent) {
        _events.value = Event(event)
    }
}
