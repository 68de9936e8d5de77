package app.login

import app.offer.OfferCode
import app.offer.OfferToken
import pn.j_2
import repository.CardRepository
import javax.inject.Inject

open class OfferCodeLookup @Inject constructor(
    private val offerCodeLocalDataSource: CardRepository
) {

    open fun fetchOfferCodeByTokenId(tokenId: Int): j_2<OfferCode> =
        OfferToken(tokenId).let { offerToken -> j_2.r { findOfferCodeByToken(offerToken) } }

    /**
     * Matching relies on OfferToken equality with a token built from tokenId; the first stored
     * match wins.
     */
    private fun findOfferCodeByToken(it: OfferToken): OfferCode? =
        offerCodeLocalDataSource.findAll().firstOrNull { offerCode -> offerCode.token == it }

}
