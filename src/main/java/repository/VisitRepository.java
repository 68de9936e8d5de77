/*
 * Bookmark store that inserts or updates any Identifiable, links a bookmark to a BookmarkId,
 * removes bookmarks, and streams all of them as a Flowable.
 */
package repository;

import java.util.List;

import app.inventory.Bookmark;
import app.inventory.BookmarkId;
import app.inventory.Identifiable;
import io.reactivex.Flowable;

public interface VisitRepository extends Repository<Bookmark>, BookmarkRepository {
    void insert(Identifiable item);

    void update(Identifiable item);

    void link(Bookmark visitHistory, BookmarkId bookmarkId);

    Flowable<List<Bookmark>> observeAll();

    void remove(Bookmark item);
}
