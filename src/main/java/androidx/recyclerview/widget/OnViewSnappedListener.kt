package androidx.recyclerview.widget

/**
 * Reports the adapter position of the view that the snap helper settles on, once per change of
 * position, when the list stops scrolling.
 */
class OnViewSnappedListener(
    private val snapHelper: SnapHelper,
    private val onSnapped: (Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private var snappedPosition = RecyclerView.NO_POSITION

    /** Records the position the list shows now, so that settling on it again reports nothing. */
    fun setSnappedPosition(position: Int) {
        snappedPosition = position
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        if (position != RecyclerView.NO_POSITION && position != snappedPosition) {
            snappedPosition = position
            onSnapped(position)
        }
    }
}
