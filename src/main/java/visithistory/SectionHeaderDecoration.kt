/*
 * Draws section headers over a RecyclerView and reserves room above the first item of each
 * section. getItemOffsets adds a top offset at each section start. onDrawOver collects the visible
 * children that need a header and pairs each with a lazily inflated header view. It then draws the
 * headers translated so the current one stays pinned at the top until the next one pushes it up.
 * Section boundaries come only from the SectionCallback's header positions and titles.
 */
package visithistory

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import resids.ViewIds

open class SectionHeaderDecoration(
    private @DimenRes val offsetDimenRes: Int,
    private val sectionCallback: SectionCallback,
    private @LayoutRes val stickyLayoutRes: Int,
    private @LayoutRes val headerLayoutRes: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Each view is inflated on first use and then reused. One serves positions whose title matches
     * the first header in the adapter, and the other serves all remaining sections.
     */
    private var stickyHeaderView: View? = null
    private var headerView: View? = null

    private fun collectHeaders(parent: RecyclerView): List<SectionHeader> {
        val headers: MutableList<SectionHeader> = mutableListOf()
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val childView = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(childView)
            if (position == RecyclerView.NO_POSITION) continue

            // This reads as (index == 0 && header) || section start. The topmost visible child
            // gets a header even mid-section, so the current title stays pinned while scrolling.
            if (index == 0 && sectionCallback.isHeaderPosition(position) || isSectionStart(position)) {
                val headerView = getHeaderViewFor(parent, position)
                if (headerView != null) {
                    val title = sectionCallback.getSectionTitle(position)
                    val header = SectionHeader(headerView, childView, title)
                    headers.add(header)
                }
            }
        }
        return headers
    }

    private fun getHeaderViewFor(parent: RecyclerView, position: Int): View? {
        val header = when {
            isSameSection(parent, position) -> getStickyHeaderView(parent)
            else -> getHeaderView(parent)
        }

        measureAndLayout(header, parent)

        return header
    }

    private fun drawHeaders(headers: List<SectionHeader>, canvas: Canvas) {
        for (i in headers.indices) {
            drawHeader(canvas, headers[i], headers.findNextHeader(i))
        }
    }

    private fun drawHeader(canvas: Canvas, header: SectionHeader, next: SectionHeader?) {
        // Saving and restoring keeps this header's translation from leaking into the next header
        // or later drawing on the same canvas.
        canvas.save()

        // A following header that overlaps this one pushes it upwards
        val top = next?.let { next.pushOffset - header.drawTop } ?: header.pushOffset

        // Take 40px headers as an example. Alone, with its item at top 100, the header gets top 60
        // and sits just above the item. If it is pinned (drawTop 40) and the next item's top is
        // 70, the next pushOffset is 30, so top is 30 - 40 = -10 and the header slides up 10.
        canvas.translate(0F, top.toFloat())

        header.draw(canvas)

        canvas.restore()
    }

    private fun List<SectionHeader>.findNextHeader(index: Int): SectionHeader? {
        val currentHeader = this[index]

        val nextHeaderIndex = index + 1
        if (nextHeaderIndex < this@findNextHeader.size) {
            val nextHeader = this[nextHeaderIndex]
            // A following header counts only once it has reached into this header's drawn area;
            // otherwise null is returned.
            if (nextHeader.pushOffset < currentHeader.drawTop) {
                return nextHeader
            }
        }

        return null
    }

    private fun measureAndLayout(view: View?, parent: ViewGroup) {
        view?.let {

            // Width is the parent's exact width less its horizontal padding, per the header's
            // layout params. Height is unconstrained, so the header takes its natural height.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

            view.measure(
                ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width),
                ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
            )

            // The header is laid out at the origin because drawHeader positions it by translating
            // the canvas.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    private fun getStickyHeaderView(parent: RecyclerView): View? {
        if (stickyHeaderView == null) {
            stickyHeaderView = inflateView(parent, stickyLayoutRes)
        }
        return stickyHeaderView
    }

    private fun findFirstHeaderPosition(parent: RecyclerView): Int {

        val adapterCount = parent.adapter?.itemCount ?: 0

        // Scans from position 0 on every call, so cost grows with the item count. It returns -1
        // when no position is a header or there is no adapter.
        for (position in 0 until adapterCount) {
            if (sectionCallback.isHeaderPosition(position)) return position
        }

        return -1
    }

    private fun getHeaderView(parent: RecyclerView): View? {
        if (headerView == null) {
            headerView = inflateView(parent, headerLayoutRes)
        }

        return headerView
    }

    private fun inflateView(parent: ViewGroup, @LayoutRes layoutId: Int): View {
        // Inflating against the parent without attaching still gives the view layout params, which
        // measureAndLayout reads.
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    // True when the position belongs to the same section as the first header in the adapter
    private fun isSameSection(parent: RecyclerView, position: Int): Boolean {
        val firstHeaderPosition = findFirstHeaderPosition(parent)

        val firstHeaderTitle = sectionCallback.getSectionTitle(firstHeaderPosition)
        val currentHeaderTitle = sectionCallback.getSectionTitle(position)

        return firstHeaderTitle == currentHeaderTitle
    }

    private fun isSectionStart(position: Int): Boolean {

        if (!sectionCallback.isHeaderPosition(position)) return false

        // Suppose a non-header sits at 2, title A is at 3 and 4, and title B is at 5. Position 3
        // starts a section, 4 does not, and 5 does because its title differs.
        return position <= 0 || !sectionCallback.isHeaderPosition(position - 1) || isNewSection(position)
    }

    private fun isNewSection(position: Int): Boolean {

        val currentHeaderTitle = sectionCallback.getSectionTitle(position)
        val previousHeaderTitle = sectionCallback.getSectionTitle(position - 1)

        return currentHeaderTitle != previousHeaderTitle
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isSectionStart(position)) {
            outRect.top = parent.context.resources.getDimension(offsetDimenRes).toInt()
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val headers = collectHeaders(parent)
        drawHeaders(headers, canvas)

    }

    interface SectionCallback {
        fun isHeaderPosition(position: Int): Boolean
        fun getSectionTitle(position: Int): CharSequence
    }

    private class SectionHeader(
        private val layoutView: View,
        private val bottomChildView: View,
        private val title: CharSequence
    ) {

        val drawTop get() = if (isPinned()) layoutView.height else bottomChildView.top
        /**
         * This is where the header's top lands when drawn right above its child, clamped at 0. A
         * value of 0 is what isPinned treats as pinned.
         */
        val pushOffset get() = max(0, bottomChildView.top - layoutView.height)

        fun draw(canvas: Canvas) {

            // The title is set at draw time because one view can be shared by several headers in a
            // frame.
            layoutView.findViewById<TextView>(ViewIds.digitTertiary).text = title
            layoutView.draw(canvas)
        }

        private fun isPinned(): Boolean {
            return pushOffset == 0
        }

        companion object
    }

}
