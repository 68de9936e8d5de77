/*
 * Finds a stored OfferCode whose token equals OfferToken(tokenId); the store is scanned only when
 * the Maybe is subscribed, and no match makes fromCallable complete it empty.
 */
package app.login

import app.offer.OfferCode
import app.offer.OfferToken
import io.reactivex.Maybe
import repository.CardRepository
import javax.inject.Inject

open class OfferCodeLookup @Inject constructor(
    private val offerCodeLocalDataSource: CardRepository
) {

    open fun fetchOfferCodeByTokenId(tokenId: Int): Maybe<OfferCode> =
        OfferToken(tokenId).let { offerToken -> Maybe.fromCallable { findOfferCodeByToken(offerToken) } }

    private fun findOfferCodeByToken(it: OfferToken): OfferCode? =
        offerCodeLocalDataSource.findAll().firstOrNull { offerCode -> offerCode.token == it }

}
