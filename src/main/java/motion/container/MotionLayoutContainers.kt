package motion.container

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.list.PageElementAdapter
import app.list.PageElementAdapter2
import com.rallazo.app.views.MotionLayoutContainerImpl

/**
 * Extension function for PageView creation.
 * Returns a PageView and registers it for lifecycle events.
 *
 * @param containerView Container view of MotionLayoutContainer
 * @param viewHolderFactory factory creating the PageElementAdapter2 which is set on the adapter
 * @param itemDecorationFactory factory creating ItemDecoration which is passed in constructor
 * @param checkedListener listener which is passed in constructor
 */
fun Fragment.createContainer(
    containerView: View,
    viewHolderFactory: (PageElementAdapter) -> PageElementAdapter2,
    itemDecorationFactory: ((PageElementAdapter) -> RecyclerView.ItemDecoration)? = null,
    checkedListener: ((Boolean) -> Unit)? = null
): PageView {
    val adapter = PageElementAdapter()
    // The factory is handed the adapter itself, so the adapter has to exist before its factory is
    // assigned.
    adapter.factory = viewHolderFactory(adapter)

    val containerImpl = MotionLayoutContainerImpl(
        containerView,
        adapter,
        itemDecorationFactory?.invoke(adapter),
        checkedListener
    )
    // This is tied to the view lifecycle, so call it only once the fragment's view exists; each
    // call registers another container.
    viewLifecycleOwner.lifecycle.addObserver(containerImpl)
    return containerImpl
}

/**
 * [createContainer] for callers that pass the fragment as the first argument.
 */
object MotionLayoutContainers {
    fun createContainer(
        lifecycleOwner: Fragment,
        containerView: View,
        holderFactory: (PageElementAdapter) -> PageElementAdapter2,
        adapter: ((PageElementAdapter) -> RecyclerView.ItemDecoration)? = null,
        checkedListener: ((Boolean) -> Unit)? = null
    ): PageView = lifecycleOwner.createContainer(containerView, holderFactory, adapter, checkedListener)
}
