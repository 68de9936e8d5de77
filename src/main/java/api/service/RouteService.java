package api.service;

import java.util.List;

import app.inventory.Bookmark;
import app.inventory.BookmarkId;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface RouteService {
    Single<List<Bookmark>> listRoutes();

    /**
     * findRoute yields Completable, with no value. loadRouteDetails yields a BookmarkId.
     */
    Completable findRoute(Bookmark route);

    Maybe<BookmarkId> loadRouteDetails(Bookmark route);
}
