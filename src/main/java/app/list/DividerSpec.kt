/*
 * Describes a per-item list divider and supplies lambdas that a DividerItemDecoration can call
 * with a RecyclerView and a child index. ItemDividerSpecProvider maps the child to its adapter
 * position and reads the DividerSpec attached as an element decorator. The padding, drawable and
 * presence providers each wrap such a spec lookup and derive their value from it. Items without a
 * spec get no drawable, the default padding and no divider.
 */
package app.list

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

data class DividerSpec(
    @DrawableRes
    val drawableRes: Int,
    val paddingStrategy: DividerItemDecoration.PaddingStrategy
) {

    /**
     * itemProvider must return the same list the adapter shows, because adapter positions index
     * into it.
     */
    class ItemDividerSpecProvider<T>(
        private val itemProvider: () -> List<T>
    ) : (RecyclerView, Int) -> DividerSpec? {

        override fun invoke(recyclerView: RecyclerView, childIndex: Int): DividerSpec? {
            return findSpec(recyclerView, childIndex)
        }

        private fun findSpec(recyclerView: RecyclerView, childIndex: Int): DividerSpec? {
            // Negative indices, including NO_POSITION, yield no spec.
            if (childIndex < 0 || childIndex == RecyclerView.NO_POSITION) return null
            val position = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(childIndex))
            // A child that is being removed or not yet bound has no adapter position.
            if (position == RecyclerView.NO_POSITION) return null
            // Only elements wrapped in a DecoratorPageElement whose decorator is a DividerSpec
            // yield a divider.
            return (itemProvider()[position] as? DecoratorPageElement<*>)?.decorator as? DividerSpec
        }
    }

    class PaddingStrategyProvider(
        private val dividerSpecProvider: (RecyclerView, Int) -> DividerSpec?
    ) : (RecyclerView, Int) -> DividerItemDecoration.PaddingStrategy {

        override fun invoke(recyclerView: RecyclerView, childIndex: Int): DividerItemDecoration.PaddingStrategy {
            return getPadding(recyclerView, childIndex)
        }

        private fun getPadding(recyclerView: RecyclerView, childIndex: Int): DividerItemDecoration.PaddingStrategy {
            val dividerSpec = dividerSpecProvider(recyclerView, childIndex)
            return dividerSpec?.paddingStrategy ?: DividerItemDecoration.defaultPaddingStrategy
        }

    }

    /**
     * The cache is keyed by drawable resource id, so items that use the same resource share one
     * Drawable instance.
     */
    class DividerDrawableProvider(
        private val context: Context,
        private val cache: MutableMap<Int, Drawable?> = ArrayMap(),
        private val dividerSpecProvider: (RecyclerView, Int) -> DividerSpec?
    ) : (RecyclerView, Int) -> Drawable? {
        override fun invoke(recyclerView: RecyclerView, childIndex: Int): Drawable? {
            return getDrawable(recyclerView, childIndex)
        }

        private fun getDrawable(recyclerView: RecyclerView, childIndex: Int): Drawable? {
            val dividerSpec = dividerSpecProvider(recyclerView, childIndex)
            // The looked-up result is stored even when the resource could not be loaded
            return dividerSpec?.run {
                (cache[drawableRes] ?: ContextCompat.getDrawable(context, drawableRes))
                    .also { cache[drawableRes] = it }
            }
        }
    }

    /**
     * True exactly when the spec lookup finds a DividerSpec for the child.
     */
    class DividerPresencePredicate(
        private val dividerSpecProvider: (RecyclerView, Int) -> DividerSpec?
    ) : (RecyclerView, Int) -> Boolean {
        override fun invoke(recyclerView: RecyclerView, childIndex: Int): Boolean {
            return hasSpec(recyclerView, childIndex)
        }

        private fun hasSpec(recyclerView: RecyclerView, childIndex: Int) =
            dividerSpecProvider(recyclerView, childIndex) != null
    }
}
