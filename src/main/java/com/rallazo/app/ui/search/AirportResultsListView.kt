/*
 * A layout view that reads a title from its XML attributes during construction. When inflation
 * finishes, it inflates a search list layout into itself, gives the recycler view a vertical
 * layout manager and a search results adapter, and shows the title. Child views are found by id
 * through a cache, so repeated lookups skip findViewById. A nested lifecycle observer passes
 * resume events on to a callback interface.
 */
package com.rallazo.app.ui.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchResultsAdapter
import com.rallazo.app.ResourceIds
import com.rallazo.app.StyleableIds
import com.rallazo3.R

class AirportResultsListView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val viewCache = mutableMapOf<Int, View>()

    private val adapter = SearchResultsAdapter()

    private var title: String? = null

    init {
        // The title property is declared above this block, so its null initialiser runs first and
        // the attribute value assigned here is kept until onFinishInflate reads it.
        attrs.applyAttrs(context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The child ids only exist after this inflate; a getChildView call before it returns null
        // and caches nothing.
        View.inflate(context, R.layout.search_list, this)
        (getChildView(ResourceIds.recyclerView) as RecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (getChildView(ResourceIds.recyclerView) as RecyclerView).adapter = adapter
        (getChildView(ResourceIds.titleView) as TextView).text = title
    }

    /**
     * Only non-null results are cached, so a miss is retried with findViewById on the next call;
     * cached entries are never removed.
     */
    fun getChildView(@IdRes id: Int): View? {
        val cachedView = viewCache[id]
        return if (cachedView != null) {
            cachedView
        } else {
            val view: View? = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
            view
        }
    }

    private fun AttributeSet?.applyAttrs(context: Context) {
        this?.let {
            // Only index 0 of the styleable set is read, as the title; the typed array is recycled
            // even if reading throws.
            val array = context.theme.obtainStyledAttributes(it, StyleableIds.attrIdSet12, 0, 0)
            try {
                title = array.getString(0)
            } finally {
                array.recycle()
            }
        }
    }

    interface ResumeCallback {
        fun onResumed()
    }

    private class StateObserver : LifecycleObserver {

        private lateinit var listener: ResumeCallback

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            listener.onResumed()
        }
    }

}
