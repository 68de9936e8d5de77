/*
 * Tests AirportSorterImpl.loadItems against five fixed airports, with the same list stored in the
 * cache under every SearchType. The assertions pin the order. Phrases that match a field in full
 * come first, ignoring case, surrounding spaces and accents. Partial matches follow, ordered by
 * where the matching word starts. An airport is listed once even when several fields or search
 * types match it.
 */
package airport.search;

import static org.junit.Assert.assertEquals;

import app.inventory.Airport;
import app.inventory.CriteriaListCache;
import app.inventory.SearchType;
import app.inventory.VisitOutcome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The airport search ranking: exact matches first, then partial ones by where the phrase starts, no repeats. */
public class AirportSorterImplTest {

    /**
     * Two airports share the city San Jose, and one airport repeats its city as its name. This
     * lets the tests check order among equal matches and that one airport is not listed twice.
     */
    private final Airport johannesburg = airport("a1", "Johannesburg", "South Africa", "O R Tambo", "JNB");
    private final Airport sanJoseCostaRica = airport("a2", "San Jose", "Costa Rica", "Juan Santamaria", "SJO");
    private final Airport jodhpur = airport("a3", "Jodhpur", "India", "Jodhpur", "JDH");
    private final Airport sanJoseUs = airport("a4", "San Jose", "United States", "Mineta San Jose", "SJC");
    private final Airport acapulco = airport("a5", "Acapulco", "Mexico", "General Juan N. Alvarez", "ACA");

    /**
     * All fixtures share the same type, so only the search fields decide a match.
     */
    private static Airport airport(String id, String city, String country, String name, String iata) {
        return Airport.newBuilder().setLocationId(id).setType(VisitOutcome.Allowed.INSTANCE)
                .setSearchCity(city).setSearchCountry(country).setSearchName(name).setIataCode(iata).build();
    }

    private List<Airport> search(String phrase) {
        CriteriaListCache<Airport> cache = new CriteriaListCache<>();
        List<Airport> all = Arrays.asList(johannesburg, sanJoseCostaRica, jodhpur, sanJoseUs, acapulco);
        // Storing the same list under every SearchType makes each airport a candidate several
        // times. Results without repeats therefore show that duplicates are removed.
        for (SearchType type : SearchType.values()) cache.putList(type, all);
        return new AirportSorterImpl().loadItems(cache, phrase);
    }

    @Test
    public void exactMatchesComeFirstSortedByNameWhateverTheCaseOrAccents() {
        // Surrounding spaces, case and the accent on é are all ignored. The two San Jose airports
        // tie on city and come out in name order: Juan Santamaria before Mineta San Jose.
        assertEquals(Arrays.asList(sanJoseCostaRica, sanJoseUs), search("  san josé "));
        assertEquals(Collections.singletonList(jodhpur), search("INDIA"));
        // The phrase matches both the city and the name of one airport, and that airport still
        // appears only once.
        assertEquals(Collections.singletonList(jodhpur), search("jodhpur"));
    }

    @Test
    public void partialMatchesFollowByWhereTheWordStarts() {
        // Johannesburg and Jodhpur match from the start of their city. The San Jose airports match
        // only at their second word, so they follow.
        assertEquals(Arrays.asList(johannesburg, jodhpur, sanJoseCostaRica, sanJoseUs), search("jo"));
        // Johannesburg matches only through its country, South Africa, and comes after the two
        // airports whose city starts with s.
        assertEquals(Arrays.asList(sanJoseCostaRica, sanJoseUs, johannesburg), search("s"));
        // A word is matched from its own start, not from where its letters first stand in the name.
        assertEquals(Collections.emptyList(), search("ne"));
    }

    @Test
    public void noCandidatesGiveNoResult() {
        // An empty cache yields an empty list rather than an error.
        assertEquals(Collections.emptyList(),
                new AirportSorterImpl().loadItems(new CriteriaListCache<>(), "jo"));
        // A phrase that matches no field gives an empty result.
        assertEquals(new ArrayList<Airport>(), search("zz"));
    }
}
