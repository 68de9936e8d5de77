package app.list

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.list.DividerSpec.DividerDrawableProvider
import app.list.DividerSpec.DividerPresencePredicate
import app.list.DividerSpec.ItemDividerSpecProvider
import app.list.DividerSpec.PaddingStrategyProvider

/**
 * Creates a RecyclerView.ItemDecoration instance that divides the items in a RecyclerView with the provided drawable resource.
 *
 * @param context The Context that this method will be called from.
 * @param orientation The orientation of the divider. It can be either [LinearLayoutManager.HORIZONTAL] or [LinearLayoutManager.VERTICAL].
 * Defaults to [LinearLayoutManager.VERTICAL].
 * @param drawableRes The resource ID of the drawable that will be used to draw the divider.
 * @param drawIf A predicate function that returns a boolean to determine whether the divider should be drawn for a particular item position.
 * Defaults to a function that always returns true.
 * @param paddingStrategy A function that determines the padding of the divider for a particular item position.
 * Defaults to a function that returns `no padding` for all items.
 * @return A RecyclerView.ItemDecoration instance that can be added to a RecyclerView.
 * @throws IllegalArgumentException If the orientation parameter is not either HORIZONTAL or VERTICAL.
 * @throws IllegalStateException If the drawable resource cannot be found.
 * @see RecyclerView
 * @see RecyclerView.ItemDecoration
 */
fun createDividerDecoration(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    drawableRes: Int,
    drawIf:  (RecyclerView, Int) -> Boolean = { _, _ -> true },
    paddingStrategy: (RecyclerView, Int) -> DividerItemDecoration.PaddingStrategy = { _, _ -> DividerItemDecoration.defaultPaddingStrategy }
):RecyclerView.ItemDecoration{
    // This check runs before the drawable lookup, so a bad orientation fails with
    // IllegalArgumentException and no resource is loaded.
    require(orientation == RecyclerView.HORIZONTAL || orientation == RecyclerView.VERTICAL){
        "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
    }

    // The drawable is resolved once, and checkNotNull throws IllegalStateException if it comes
    // back null. Every item then draws with this same instance.
    val drawable= checkNotNull(ContextCompat.getDrawable(context, drawableRes))
    val dividerProvider = {_:RecyclerView, _: Int ->
        drawable
    }

    return DividerItemDecoration(orientation, dividerProvider, drawIf, paddingStrategy)
}

/**
 * Creates a RecyclerView.ItemDecoration instance that provides a custom decoration for the items in a RecyclerView.
 *
 * @param context The Context that this method will be called from.
 * @param orientation The orientation of the decoration, either [LinearLayoutManager.HORIZONTAL] or [LinearLayoutManager.VERTICAL].
 * Defaults to [LinearLayoutManager.VERTICAL].
 * @param itemProvider A function that returns the list of items the dividers are derived from.
 * @return A RecyclerView.ItemDecoration instance that can be added to a RecyclerView.
 */

fun <T> createListDecoration(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    itemProvider:() -> List<T>
): RecyclerView.ItemDecoration {
    // One spec provider feeds the drawable, presence and padding providers, so all three read the
    // same per-item spec from itemProvider.
    val dividers = ItemDividerSpecProvider(itemProvider)
    val dividerProvider = DividerDrawableProvider(context, dividerSpecProvider = dividers)
    val drawPredicate = DividerPresencePredicate(dividers)
    val paddingStrategy = PaddingStrategyProvider(dividers)

    // Unlike createDividerDecoration, the orientation is passed on here without being checked.
    return DividerItemDecoration(orientation, dividerProvider, drawPredicate, paddingStrategy)
}
