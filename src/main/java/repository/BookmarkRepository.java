/*
 * Read-only bookmark store: undeleted bookmarks, optionally limited to one item type, and lookup
 * by an Identifiable.
 */
package repository;

import java.util.List;

import app.inventory.Bookmark;
import app.inventory.Identifiable;
import app.inventory.ItemType;
import storage.ReadOnlyRepository;

public interface BookmarkRepository extends ReadOnlyRepository<Bookmark>{
    List<Bookmark> findAllUnDeletedBookmarks(ItemType history /*= null*/);

    public static final class Defaults {
        public static List findAllUnDeletedBookmarks(BookmarkRepository repository, ItemType itemType, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findAllUnDeletedBookmarks");
            }
            // Emulates a default argument: mask 1 passes null and mask 0 passes itemType. A
            // non-null marker has already thrown before this point.
            return repository.findAllUnDeletedBookmarks((mask & 1) != 0 ? null : itemType);
        }
    }

    Bookmark findBookmark(Identifiable identifiable);
}
