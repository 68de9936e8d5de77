package app.faq.data;

import java.util.List;

import app.faq.FaqWrapper;
import app.inventory.Airport;
import app.inventory.Lounge;
import app.inventory.Terminal;
import io.reactivex.Single;
import kotlin.Pair;

/**
 * A source of the FAQ, and of the airports, terminals and lounges that the same source may carry.
 */
public interface FaqRepository {

    Single<FaqWrapper> loadFaq();

    Single<Pair<List<Airport>, List<Terminal>>> loadCategories();

    boolean isOffline();

    Single<List<Lounge>> loadLinks();
}
