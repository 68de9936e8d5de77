/*
 * Maps offers, offer categories and venue types to drawable resource ids for category icons, and
 * picks one of five airport drawables per airport by hash. forItem and forCategory both end in
 * forType. A missing offer or an unlisted category falls back to the retail drawable.
 */
package app.ui;

import javax.inject.Inject;

import app.booking.Offer;
import app.booking.Offer.OfferCategory;
import app.booking.OfferOutlet;
import app.inventory.Airport;
import resources.DrawableRes;

public class ProductCategoryMapper {

    public enum VenueType {
        RETAIL,
        DINING,
        SPA,
        LOUNGE,
    }

    private final static int retailValue = DrawableRes.category_retail;
    private final static int diningValue = DrawableRes.category_dining;
    private final static int spaValue = DrawableRes.category_spa;
    private final static int loungeValue = DrawableRes.category_lounge;

    /**
     * Order matters: hashBucket indexes into this array, so reordering or resizing it moves
     * airports to other drawables.
     */
    private static final int[] hashPalette = {
        DrawableRes.airport_1,
        DrawableRes.airport_2,
        DrawableRes.airport_3,
        DrawableRes.airport_4,
        DrawableRes.airport_5
    };

    @Inject
    public ProductCategoryMapper() {
    }

    /**
     * Takes Math.abs of the airport's hashCode modulo the palette size; e.g. hash -7 gives 7 % 5 =
     * 2, the third drawable.
     */
    public int hashBucket (Airport airport) {
        return hashPalette[Math.abs(airport.hashCode()) % hashPalette.length];
    }


    /**
     * Categories other than retail, dining and spa fall through the switch to the retail icon.
     */
    public int forCategory(OfferCategory offerCategory) {
        switch (offerCategory) {
            case RETAIL:
                return forType(VenueType.RETAIL);
            case DINING:
                return forType(VenueType.DINING);
            case SPA:
                return forType(VenueType.SPA);
        }

        return forType(VenueType.RETAIL);
    }

    /**
     * An outlet with no offer gets the retail icon directly, without going through forCategory.
     */
    public int forItem(OfferOutlet offerOutlet) {
        final Offer offer = offerOutlet.getOffer();
        if (offer == null) {
            return retailValue;
        }

        return forCategory(offer.getCategory());
    }

    public int forType(VenueType venueType) {
        switch (venueType) {
            case RETAIL:
                return retailValue;
            case DINING:
                return diningValue;
            case SPA:
                return spaValue;
            case LOUNGE:
                return loungeValue;
        }

        // Reached only for a VenueType with no case above; the lounge icon is the fallback.
        return loungeValue;
    }
}
