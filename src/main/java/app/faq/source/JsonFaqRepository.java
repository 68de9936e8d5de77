/*
 * FaqRepository that reads its FAQ from a JSON stream: loadFaq opens the StreamSource, parses it
 * with Gson into a TopFaqWrapper and maps that through FaqMapper into a FaqWrapper. The read is
 * wrapped in a Single, so the stream is opened only on subscription. Categories and links always
 * come back empty, and isOffline always returns false.
 */
package app.faq.source;

import app.faq.FaqWrapper;
import app.faq.data.FaqRepository;
import app.inventory.Airport;
import app.inventory.Lounge;
import app.inventory.Terminal;
import kotlin.Pair;
import app.visit.FaqMapper;
import com.google.gson.GsonBuilder;
import com.rallazo.api.dto.faq.TopFaqWrapper;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import io.reactivex.Single;

public class JsonFaqRepository implements FaqRepository {

    private final FaqMapper mapper = new FaqMapper();
    private final StreamSource source;

    public JsonFaqRepository(StreamSource source) {
        this.source = source;
    }

    /**
     * try-with-resources closes the stream even when parsing throws, and the text is decoded as
     * UTF-8.
     */
    private static Object readJson(StreamSource source, final Type type) throws Exception {
        try (InputStream inputStream = source.open()) {
            com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(new InputStreamReader(inputStream, "UTF-8"));
            return new GsonBuilder().create().fromJson(jsonReader, type);
        }
    }

    @Override
    public Single<FaqWrapper> loadFaq() {
        return this.<TopFaqWrapper>loadFromSource(TopFaqWrapper.class, source)
                .map(mapper::map);
    }

    private <T> Single<T> loadFromSource(Type type, StreamSource source) {
        // fromCallable defers the read to subscription, and any exception from opening or parsing
        // reaches the subscriber as an error. The cast to T is unchecked, so a type mismatch
        // surfaces only when the value is used.
        return Single.fromCallable(() -> (T) readJson(source, type));
    }

    @Override
    public Single<Pair<List<Airport>, List<Terminal>>> loadCategories() {
        return Single.just(new Pair<>(Collections.emptyList(), Collections.emptyList()));
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public Single<List<Lounge>> loadLinks() {
        return Single.just(Collections.emptyList());
    }
}
