/*
 * Builds an offer code by appending encoded fields in a fixed order and ending with a check digit,
 * then wraps the code with the token, offer data and creation time.
 */
package app.offercode

import app.checksum.CheckDigitCalculator
import app.offer.OfferCode
import app.offer.OfferToken
import app.offercode2.OfferCodeParams
import app.version.DateUtils
import javax.inject.Inject

class OfferCodeGenerator @Inject constructor(private val numberEncoder: CheckDigitCalculator) {

    fun generateOfferCode(offerToken: OfferToken, offerCodeParams: OfferCodeParams): OfferCode {
        var preCode = numberEncoder.encodeNumber(0, 1)
        preCode += numberEncoder.encodeNumber(offerToken.tokenId, 6)
        preCode += numberEncoder.encodeNumber(offerCodeParams.offerId, 5)
        preCode += numberEncoder.encodeNumber(offerCodeParams.offerType, 1)
        // A missing guest count is encoded as 0, yet the returned OfferCode keeps the original
        // null.
        preCode += offerCodeParams.guestsNumber?.let {
            numberEncoder.encodeNumber(it, 1)
        } ?: numberEncoder.encodeNumber(0, 1) // 0 = default value
        // Computed over every field above, so it must stay last.
        preCode += numberEncoder.computeCheckDigit(preCode)

        return OfferCode(
            code = preCode,
            generatedTime = DateUtils.currentTimeMillis(),
            offerId = offerCodeParams.offerId,
            outletId = offerCodeParams.outletId,
            token = offerToken,
            guestsNumber = offerCodeParams.guestsNumber
        )
    }
}
