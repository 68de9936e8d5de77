/*
 * Turns an offer, its outlet and an offer code into the text and numbers the voucher screen shows.
 * The factory reads an hour threshold from resources and asks the offer code for the remaining
 * milliseconds against it. It resolves every caption through getLocalizedString with the
 * forceEnglishCaptions flag, splits the code into groups of 4, formats the terms as bullets, and
 * renders the remaining time as hours and minutes. Every model field defaults to null, so screens
 * can build an empty instance.
 */
package com.rallazo.app.ui.offer_code

import android.app.Application
import app.booking.Offer
import app.booking.Outlet
import app.device.getLocalizedString
import app.offer.OfferCode
import app.text.bullets.BulletTextFormatter
import app.version.Chunks
import com.rallazo3.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

data class OfferCodeDisplayModel(
    val merchantName: CharSequence? = null,
    val voucherHeader: String? = null,
    val voucherCodeCaption: String? = null,
    val voucherCode: String? = null,
    val numberOfPeopleCaption: String? = null,
    val numberOfPeople: String? = null,
    val termsAndConditions: CharSequence? = null,
    val shortDescription: CharSequence? = null,
    val remainingOfferTime: Long? = null,
    val formattedRemainingOfferTime: String? = null,
    val forceEnglishCaptions: Boolean = false,
) {

    /**
     * True when the factory found no positive remaining time, and also for a default-constructed
     * model.
     */
    fun isRemainingOfferTimeNull() = remainingOfferTime == null

    class OfferCodeDisplayModelFactory @Inject constructor(
        private val application: Application,
        private val bulletedListFormatter: BulletTextFormatter
    ) {
        fun create(
            offer: Offer,
            outlet: Outlet,
            offerCode: OfferCode,
            forceEnglishCaptions: Boolean
        ): OfferCodeDisplayModel {
            // The threshold is a whole number of hours taken from the
            // R.integer.hours_voucher_threshold resource, and it is passed together with
            // TimeUnit.HOURS.
            val remainingMillis = offerCode.remainingMillis(
                application.resources.getInteger(R.integer.hours_voucher_threshold).toLong(),
                TimeUnit.HOURS
            )
            return OfferCodeDisplayModel(
                merchantName = outlet.name,
                voucherHeader = outlet.name?.let {
                    application.getLocalizedString(
                        forceEnglishCaptions,
                        R.string.present_voucher_head,
                        it
                    )
                },
                voucherCodeCaption = application.getLocalizedString(
                    forceEnglishCaptions,
                    R.string.voucher_code
                ),
                voucherCode = offerCode.code?.insertSpacesEvery(4),
                termsAndConditions = offer.termsAndConditions?.let { bulletedListFormatter.formatBullets(it) },
                shortDescription = offer.shortDescription,
                remainingOfferTime = if (remainingMillis > 0) remainingMillis else null,
                formattedRemainingOfferTime = formatRemainingOfferTime(
                    forceEnglishCaptions,
                    if (remainingMillis > 0) remainingMillis else 0
                ),
                forceEnglishCaptions = forceEnglishCaptions
            )
        }

        private fun formatRemainingOfferTime(
            forceEnglishCaptions: Boolean,
            remainingMillis: Long
        ): String {
            val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
            val minutes = TimeUnit.HOURS.toMinutes(1)
            // minutes is 60, so this keeps only the minutes past the whole hours. For example,
            // 5,430,000 ms gives 1 hour and 90 total minutes, and 90 % 60 leaves 30.
            val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % minutes
            return application.getLocalizedString(
                forceEnglishCaptions, R.string.offer_expires_in,
                hours.toString(),
                minutesLeft.toString()
            )
        }

        /**
         * Inserts spaces into the voucher code to make it more readable.
         */
        private fun String.insertSpacesEvery(count: Int): String {
            return Chunks.joinChunks(this, " ", count)
        }
    }
}
