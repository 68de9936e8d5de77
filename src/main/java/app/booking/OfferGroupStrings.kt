/*
 * Maps each offer category to the string resource used as its carousel group title.
 */
package app.booking

import com.rallazo3.R

fun Offer.OfferCategory.groupTitleRes(): Int  =
    when (this) {
        Offer.OfferCategory.RETAIL -> R.string.carousel_group_retail_offers
        Offer.OfferCategory.DINING -> R.string.carousel_group_dining_offers
        Offer.OfferCategory.SPA -> R.string.carousel_group_spa_offers
        // RETAIL, DINING and SPA use carousel group strings, while these five categories use
        // inventory type strings, and any other category falls back to the generic more-offers
        // title.
        Offer.OfferCategory.UNWIND -> R.string.inventory_type_unwind_offer
        Offer.OfferCategory.REFRESH -> R.string.inventory_type_refresh_offer
        Offer.OfferCategory.REST -> R.string.inventory_type_rest_offer
        Offer.OfferCategory.EAT -> R.string.inventory_type_eat_offer
        Offer.OfferCategory.LOUNGE -> R.string.inventory_type_lounge_offer
        else -> R.string.more_offers
    }
