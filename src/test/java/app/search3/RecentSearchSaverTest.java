/*
 * Runs RecentSearchSaver over an in-memory ServiceCache backed by a list, so the test can read the
 * stored order directly. getAll returns a copy, addAll appends, findByCode matches on a tag's
 * value, and clear empties the list. ids() lists the stored values oldest first.
 */
package app.search3;

import static org.junit.Assert.assertEquals;

import app.inventory.Tag;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import repository.ServiceCache;

/** Recent searches: at most eight, the newest last in the store (shown first). */
public class RecentSearchSaverTest {

    private final List<Tag> stored = new ArrayList<>();
    private final RecentSearchSaver saver = new RecentSearchSaver(new ServiceCache() {
        // The saver gets a copy, so it can change the list only through addAll and clear.
        @Override public List<Tag> getAll() { return new ArrayList<>(stored); }
        @Override public boolean addAll(List<Tag> tags) { return stored.addAll(tags); }
        @Override public Tag findByCode(String id) { return stored.stream().filter(t -> t.getValue().equals(id)).findFirst().orElse(null); }
        @Override public boolean clear() { stored.clear(); return true; }
    });

    private List<String> ids() {
        return stored.stream().map(Tag::getValue).collect(Collectors.toList());
    }

    @Test
    public void aNinthSearchDropsTheOldest() {
        // Nine searches, A1 to A9, exceed the cap of eight, so the oldest, A1, is dropped.
        for (int i = 1; i <= 9; i++) saver.addRecentSearch("A" + i);
        assertEquals(List.of("A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9"), ids());
    }

    @Test
    public void aRepeatedSearchBecomesTheNewestOnce() {
        saver.addRecentSearch("LHR");
        saver.addRecentSearch("MAN");
        // Repeating LHR removes its older entry and appends it again, leaving a single LHR after
        // MAN.
        saver.addRecentSearch("LHR");
        assertEquals(List.of("MAN", "LHR"), ids());
    }
}
