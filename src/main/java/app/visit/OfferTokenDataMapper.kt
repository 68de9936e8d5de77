package app.visit

import app.offer.OfferToken
import com.rallazo.api.dto.TokenValidityDto
import javax.inject.Inject

/**
 * Keeps the token id of an offer token from the API.
 */
class OfferTokenDataMapper @Inject constructor() {

    fun map(dto: TokenValidityDto): OfferToken = OfferToken(dto.tokenId)
}
