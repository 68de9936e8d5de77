package com.rallazo.app.ui.base.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.carousel2.CarouselAdapter
import app.carousel2.CarouselItem

/**
 * A gallery of images shown one at a time, which the user slides through sideways; each image
 * snaps into place and is reported to the [OnImageSelectedListener].
 */
class SlidingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnImageSelectedListener {
        fun onImageSelected(index: Int)
    }

    private val adapter = CarouselAdapter()

    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    private val recyclerView = RecyclerView(context)

    private var onImageSelectedListener: OnImageSelectedListener? = null

    /**
     * The index of the image in view, 0 before any gallery is set.
     */
    var currentItemIndex: Int = 0
        private set

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val index = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (index != RecyclerView.NO_POSITION && index != currentItemIndex) {
                    currentItemIndex = index
                    onImageSelectedListener?.onImageSelected(index)
                }
            }
        })
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Replaces the images and goes back to the first one.
     */
    fun setGallery(items: List<CarouselItem>) {
        adapter.setItems(items)
        currentItemIndex = 0
        recyclerView.scrollToPosition(0)
    }

    fun setOnImageSelectedListener(listener: OnImageSelectedListener?) {
        onImageSelectedListener = listener
    }
}
