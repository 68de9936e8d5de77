package androidx.recyclerview.widget

import android.content.Context

/**
 * A linear layout manager that prefetches [prefetchItemCount] items ahead when nested in a
 * scrolling list, so a carousel shows its items as soon as it scrolls into view.
 */
open class EagerLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    prefetchItemCount: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    init {
        initialPrefetchItemCount = prefetchItemCount
    }
}
