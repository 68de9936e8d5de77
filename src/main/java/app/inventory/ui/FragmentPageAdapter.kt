/*
 * Builds a PageView through MotionLayoutContainers for a fragment. It passes along the holder
 * factory and the enable callback, plus a list decoration that reads the adapter's items.
 */
package app.inventory.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.list.PageElementAdapter
import app.list.PageElementAdapter2
import app.list.createListDecoration
import motion.container.MotionLayoutContainers
import motion.container.PageView

fun Fragment.createPageAdapter(
    containerView: View,
    viewHolderFactory: (PageElementAdapter) -> PageElementAdapter2,
    onEnabledChanged: ((Boolean) -> Unit)?
): PageView {
    return MotionLayoutContainers.createContainer(this, containerView, viewHolderFactory,
        { adapter ->
            createListDecoration(containerView.context) { adapter.items }
        }, onEnabledChanged)
}
