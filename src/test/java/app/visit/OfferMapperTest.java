/*
 * Parses price JSON with Gson into PriceDto and maps it with OfferMapper, built from a money
 * mapper and the type and state mappers for the model and context keys. One test checks that the
 * nested total and member lists and the top-level guest list each land in their own place. The
 * other checks how unknown keys, missing lists and a null DTO come out.
 */
package app.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.amenity.PriceDto;
import app.inventory.Price;

import com.google.gson.Gson;

import org.junit.Test;

/** An item's price from the API: each list lands in its own place, keys map with their fallbacks. */
public class OfferMapperTest {

    private final OfferMapper mapper =
            new OfferMapper(new MoneyMapper(), new OfferMapper.TypeMapper(), new OfferMapper.StateMapper());

    private Price map(String json) {
        return mapper.mapOffer(new Gson().fromJson(json, PriceDto.class));
    }

    @Test
    public void totalMemberAndGuestPricesKeepTheirPlaces() {
        // totalPrices and memberPrices sit inside prices while guestPrices is top-level; the
        // amounts 30, 20 and 35 all differ, so a swapped list would fail an assertion.
        Price price = map("{\"model\":\"MEMBERANDGUEST\",\"context\":\"pricePreview\","
                + "\"prices\":{\"totalPrices\":[{\"amount\":30.0}],\"memberPrices\":[{\"amount\":20.0}]},"
                + "\"guestPrices\":[{\"amount\":35.0,\"currencyCode\":\"GBP\"}]}");
        assertEquals(Price.PriceModel.MEMBER_AND_GUEST, price.getModel());
        assertEquals(Price.PriceContext.PRICE_PREVIEW, price.getContext());
        assertEquals(30.0, price.getTotalPrices().get(0).getAmount(), 0);
        assertEquals(20.0, price.getMemberPrices().get(0).getAmount(), 0);
        assertEquals("GBP", price.getGuestPrices().get(0).getCurrencyCode());
    }

    @Test
    public void unknownKeysAndMissingListsFallBack() {
        // An unknown model key maps to null, but an unknown context falls back to DEFAULT. An
        // absent prices object gives an empty total list rather than null.
        Price price = map("{\"model\":\"perVisit\",\"context\":\"other\"}");
        assertNull(price.getModel());
        assertEquals(Price.PriceContext.DEFAULT, price.getContext());
        assertEquals(0, price.getTotalPrices().size());
        assertNull(mapper.mapOffer(null));
    }
}
