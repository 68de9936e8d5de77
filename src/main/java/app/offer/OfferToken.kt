/*
 * Wraps a token id, and its companion reports whether a token list holds fewer than ten entries.
 */
package app.offer

data class OfferToken(val tokenId: Int) {

    companion object OfferTokenLimitPolicy {
        fun isBelowLimit(offerTokens: List<OfferToken>): Boolean {
            return offerTokens.count() < 10
        }
    }
}
