/*
 * Splits a list into consecutive sublist views of a fixed size and passes them in order to a
 * consumer.
 */
package app.events;

import androidx.core.util.Consumer;

import java.util.List;

public final class BatchUtils {

    static <T> void runBatched(final int batchSize, final List<T> list, final Consumer<List<T>> consumer) {

        if (batchSize == 0) {
            throw new IllegalArgumentException(
                    "Failed to run batched! 'batchSize' must be greater than zero."
            );
        }

        // Batch count rounded up: 2500 items at 999 per batch gives ceil(2.50) = 3, and an empty
        // list gives 0, so the consumer is never called.
        final int limit = (int) (Math.ceil((double) list.size() / batchSize));

        for (int count = 0; count < limit; count++) {
            final int startAt = (count * batchSize);
            // The last batch can be shorter: with 2500 and 999 the third starts at 1998 and holds
            // 502 items.
            final int size = Math.min(list.size() - startAt, batchSize);

            // subList returns a view backed by the list, so the list must not be structurally
            // changed while the consumer runs.
            consumer.accept(list.subList(startAt, startAt + size));
        }
    }

    public static <T> void runBatchedDefault(final List<T> list, final Consumer<List<T>> consumer) {
        runBatched(999, list, consumer);
    }
}
