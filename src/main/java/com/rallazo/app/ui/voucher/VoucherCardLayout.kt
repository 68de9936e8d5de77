/*
 * Fills a voucher card view from an OfferCodeDisplayModel and renders the voucher code as a QR
 * bitmap off the main thread. bind stores the model, starts the QR render and sets the text views.
 * As a lifecycle observer, ON_RESUME retries the render while the image is still empty, and
 * ON_PAUSE cancels any render in flight. The model field and the disposables container are the
 * state these calls share, and bind must run before a resume can render anything.
 */
package com.rallazo.app.ui.voucher

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.device.getLocalizedString
import com.google.zxing.EncodeHintType
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.offer_code.OfferCodeDisplayModel
import com.rallazo.app.ui.offer_code.OfferCodeViewModel
import com.rallazo3.R
import java.util.concurrent.Callable
import logging.Logger
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import net.glxn.qrgen.android.QRCode
import scheduler.SchedulerExecutor
import io.reactivex.disposables.CompositeDisposable

class VoucherCardLayout(
    val containerView: View,
    private val executor: SchedulerExecutor
) : LifecycleObserver {

    /**
     * Holds the subscription of the current QR render. Once disposed, it is replaced rather than
     * reused.
     */
    private var disposables = CompositeDisposable()
    /**
     * Null until bind runs, so a resume before bind does nothing.
     */
    private var model: OfferCodeDisplayModel? = null

    fun bind(model: OfferCodeDisplayModel, args: OfferCodeViewModel.Args) {
        this.model = model
        loadQRCode()
        bindPeopleCount(model.forceEnglishCaptions, args)
        containerView.findViewById<TextView>(ResourceIds.voucher_header).text = model.voucherHeader
        containerView.findViewById<TextView>(ResourceIds.voucher_code).text = model.voucherCode
        containerView.findViewById<TextView>(ResourceIds.voucher_code_caption).text =
            model.voucherCodeCaption
        containerView.findViewById<TextView>(ResourceIds.remaining_offer_time).text =
            model.formattedRemainingOfferTime
        containerView.findViewById<TextView>(ResourceIds.short_description).text =
            model.shortDescription
        containerView.findViewById<TextView>(ResourceIds.terms_and_conditions).text =
            model.termsAndConditions
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it straight away. Without swapping
     * in a new container, a render started after ON_PAUSE would be cancelled at once.
     */
    private fun resetDisposables() {
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    private fun bindPeopleCount(
        forceEnglishCaptions: Boolean,
        args: OfferCodeViewModel.Args
    ) {
        // A missing guest count counts as 0, so the count shows only for two or more people. For
        // example, 1 or null hides both the number and its label.
        val numberOfPeople = args.guestsNumber ?: 0
        if (numberOfPeople > 1) {
            containerView.findViewById<TextView>(ResourceIds.people_count).text =
                "$numberOfPeople"
            containerView.findViewById<TextView>(ResourceIds.people_count_label).text =
                containerView.context.getLocalizedString(
                    forceEnglishCaptions,
                    R.string.number_of_people
                )
        } else {
            containerView.findViewById<TextView>(ResourceIds.people_count).visibility = View.GONE
            containerView.findViewById<TextView>(ResourceIds.people_count_label).visibility = View.GONE
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun loadQRCode() {
        // Runs from bind and again on each resume. Because of the drawable check, a finished QR or
        // the error icon is kept, while a render cut off by a pause is started again.
        this.model?.also {
            if (hasNoQRCode()) {
                // Each render is added to a fresh CompositeDisposable, since resetDisposables replaces the
                // previous instance.
                resetDisposables()
                generateQRCode(it)
            }
        }
    }

    private fun hasNoQRCode() =
        containerView.findViewById<ImageView>(ResourceIds.qr_code_image).drawable == null

    private fun generateQRCode(model: OfferCodeDisplayModel) {
        // The encoding runs on the background scheduler and the result is applied on the
        // foreground one. A null voucherCode makes requireNotNull throw, which lands in the error
        // branch and shows the exclamation icon.
        Single.fromCallable(QrBitmapCallable(model))
            .subscribeOn(executor.background)
            .observeOn(executor.foreground)
            .subscribeBy(
                // on error
                { throwable: Throwable ->
                    containerView.findViewById<ImageView>(ResourceIds.qr_code_image)
                        .setImageResource(R.drawable.dmc_exclamation)
                    Logger.error("Failed to generate QR code", throwable)
                },
                // on success
                { bitmap: Bitmap ->
                    containerView.findViewById<ImageView>(ResourceIds.qr_code_image).setImageBitmap(
                        bitmap
                    )
                }
            )
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun disposeQRCodeLoading() {
        disposables.dispose()
    }

    companion object {
        /**
         * Encodes the string with a zero quiet-zone margin, so the bitmap has no white border
         * around the code.
         */
        private var qrBitmapRenderer: (String) -> Bitmap = { qrCode ->
            QRCode.from(qrCode).withHint(EncodeHintType.MARGIN, 0).bitmap()
        }
    }

    class QrBitmapCallable(private val model: OfferCodeDisplayModel) : Callable<Bitmap> {
        override fun call(): Bitmap {
            return qrBitmapRenderer(requireNotNull(model.voucherCode))
        }
    }
}
