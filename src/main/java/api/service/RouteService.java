package api.service;

import java.util.List;

import app.inventory.Bookmark;
import app.inventory.BookmarkId;
import pn.b_2;
import pn.j_2;
import pn.u_2;

public interface RouteService {
    u_2<List<Bookmark>> listRoutes();

    /**
     * findRoute yields b_2, with no value. loadRouteDetails yields a BookmarkId.
     */
    b_2 findRoute(Bookmark route);

    j_2<BookmarkId> loadRouteDetails(Bookmark route);
}
