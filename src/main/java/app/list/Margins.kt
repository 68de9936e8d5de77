package app.list

import android.content.Context
import kotlin.math.roundToInt

/**
 * The margins of a list element, in pixels. Left and right are the start and end margins.
 */
class Margins private constructor(
    private val start: Int,
    private val top: Int,
    private val end: Int,
    private val bottom: Int,
    private val minHeight: Int = 0
) {

    fun left() = start

    fun top() = top

    fun right() = end

    fun bottom() = bottom

    fun minHeight() = minHeight

    /**
     * Each side takes a dimension resource id, or a plain number of dp.
     */
    class Builder(private val context: Context) {
        @set:JvmName("assignStart")
        var start = 0
            set(value) { field = toPixels(value) }
        @set:JvmName("assignTop")
        var top = 0
            set(value) { field = toPixels(value) }
        @set:JvmName("assignEnd")
        var end = 0
            set(value) { field = toPixels(value) }
        @set:JvmName("assignBottom")
        var bottom = 0
            set(value) { field = toPixels(value) }

        /** The element's least height; 0 keeps the view's own. */
        var minHeight = 0
            set(value) { field = toPixels(value) }

        fun start(value: Int) {
            start = value
        }

        fun top(value: Int) {
            top = value
        }

        fun end(value: Int) {
            end = value
        }

        fun bottom(value: Int) {
            bottom = value
        }

        fun horizontal(value: Int) {
            start(value)
            end(value)
        }

        fun setStart(value: Int) = start(value)

        fun setTop(value: Int) = top(value)

        fun setEnd(value: Int) = end(value)

        fun setBottom(value: Int) = bottom(value)

        fun build() = Margins(start, top, end, bottom, minHeight)

        // Resource ids carry a package byte in their top 8 bits; smaller values are dp.
        private fun toPixels(value: Int): Int =
            if (value > 0x00FFFFFF) {
                context.resources.getDimensionPixelOffset(value)
            } else {
                (value * context.resources.displayMetrics.density).roundToInt()
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Margins) return false
        return start == other.start && top == other.top && end == other.end && bottom == other.bottom &&
            minHeight == other.minHeight
    }

    override fun hashCode(): Int {
        var result = start
        result = 31 * result + top
        result = 31 * result + end
        result = 31 * result + bottom
        result = 31 * result + minHeight
        return result
    }

    override fun toString() = "Margins(start=$start, top=$top, end=$end, bottom=$bottom)"
}
