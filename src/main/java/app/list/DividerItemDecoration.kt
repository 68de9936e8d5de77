/*
 * Draws a divider after selected RecyclerView children and reserves matching space for it.
 * getItemOffsets and onDraw ask the same three callbacks whether to draw, which drawable to use
 * and, for vertical lists, how far to inset it. Each callback is keyed by the child's index within
 * the parent, not by adapter position. Offsets use the drawable's intrinsic height or width.
 * Drawing places the divider in that reserved strip at the bottom or right edge of each child.
 */
package app.list

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration for adding divider in the RecyclerView.
 *
 * @param orientation [RecyclerView.VERTICAL] or [RecyclerView.HORIZONTAL]
 * @param dividerProvider Provider of the divider drawable.
 * @param drawIf Whether to draw divider or not.
 * @param getPaddingStrategy Padding strategy for the divider.
 */
class DividerItemDecoration(
        private val orientation: Int,
        private val dividerProvider: (parent: RecyclerView, position: Int) -> Drawable?,
        private val drawIf: (parent: RecyclerView, position: Int) -> Boolean,
        private val getPaddingStrategy: (parent: RecyclerView, position: Int) -> PaddingStrategy
) : RecyclerView.ItemDecoration() {

    /**
     * Scratch rectangle reused for each child's decorated bounds, so drawing allocates no Rect per
     * child.
     */
    private val bounds = Rect()

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Index among the currently attached children, the same index the draw loops pass to the
        // callbacks.
        val itemPosition = parent.indexOfChild(view)
        if (drawIf(parent, itemPosition)) {
            val drawable = dividerProvider(parent, itemPosition)
            if (drawable != null) {
                if (orientation == RecyclerView.VERTICAL) {
                    // Vertical lists reserve the divider's height below the item, and horizontal
                    // lists reserve its width to the right.
                    outRect.set(0, 0, 0, drawable.intrinsicHeight)
                } else {
                    outRect.set(0, 0, drawable.intrinsicWidth, 0)
                }
            }
        } else
            outRect.set(0, 0, 0, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // Nothing is drawn until a layout manager is attached.
        if (layoutManager != null) {

            if (orientation == RecyclerView.VERTICAL) {
                drawVertical(canvas, parent)
            } else {
                drawHorizontal(canvas, parent, layoutManager)
            }
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val childCount: Int

        c.save()
        // With clipToPadding, the clip keeps dividers from painting over the parent's padding
        // area.
        if (parent.clipToPadding) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        }

        childCount = parent.childCount
        for (i in 0 until childCount) {
            if (drawIf(parent, i)) {
                val drawable = dividerProvider(parent, i)
                if (drawable != null) {
                    val child = parent.getChildAt(i)
                    parent.getDecoratedBoundsWithMargins(child, bounds)

                    // Adding the rounded translation keeps the divider attached to an animating
                    // item; for example, bounds.bottom 100, translationY 0.4 and a 2px drawable
                    // give bottom 100 and top 98.
                    val bottom = bounds.bottom + Math.round(child.translationY)
                    val top = bottom - drawable.intrinsicHeight
                    val paddingStrategy = getPaddingStrategy(parent, i)

                    // Padding values are dimension resource ids, resolved to pixels and truncated;
                    // a null id means no inset.
                    val start = paddingStrategy.start?.let { parent.resources.getDimension(it).toInt() } ?: 0
                    val end = paddingStrategy.end?.let { parent.resources.getDimension(it).toInt() } ?: 0
                    drawable.setBounds(start, top, parent.width - end, bottom)
                    drawable.draw(c)
                }
            }
        }

        // Undoes the clip applied above.
        c.restore()
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
        val childCount: Int

        c.save()
        val top: Int
        val bottom: Int
        // Top and bottom follow the padding when clipping; otherwise they span the full parent
        // height.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }

        childCount = parent.childCount
        for (i in 0 until childCount) {

            if (drawIf(parent,i)) {
                val drawable = dividerProvider(parent, i)
                if (drawable != null) {
                    val child = parent.getChildAt(i)
                    layoutManager.getDecoratedBoundsWithMargins(child, bounds)

                    // As in the vertical case, the divider sits at the decorated right edge plus
                    // the rounded translation; no padding strategy is applied here.
                    val right = bounds.right + Math.round(child.translationX)
                    val left = right - drawable.intrinsicWidth

                    drawable.setBounds(left, top, right, bottom)
                    drawable.draw(c)
                }
            }
        }

        c.restore()
    }

    companion object {
        /**
         * Strategy with no start or end inset.
         */
        val defaultPaddingStrategy = PaddingStrategy()
    }

    /**
     * Divider padding.
     *
     * @param start padding start
     * @param end padding end
     */
    data class PaddingStrategy(
            val start: Int? = null,
            val end: Int? = null
    )
}
