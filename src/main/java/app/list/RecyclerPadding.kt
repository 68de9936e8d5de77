package app.list

import androidx.recyclerview.widget.RecyclerView
import app.common.R

/**
 * A utility function that provides a default padding strategy to be used with RecyclerView and RecyclerView.ItemDecoration.
 *
 * @return a lambda function that takes a RecyclerView and an integer item position, and returns a PaddingStrategy object for that item.
 * The padding strategy applies predefined padding for all items in the RecyclerView.
 *
 * @see RecyclerView
 * @see RecyclerView.ItemDecoration
 * @see DividerItemDecoration.PaddingStrategy
 */
fun paddingStrategy(): (RecyclerView, Int) -> DividerItemDecoration.PaddingStrategy = { _, _ ->
    DividerItemDecoration.PaddingStrategy(R.dimen.divider_padding, R.dimen.divider_padding)
}
