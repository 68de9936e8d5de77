/*
 * Binds one carousel section: a nested horizontal list of its first items, a title, an optional
 * badge and a call-to-action showing the total item count. The span count is read from the integer
 * resource named by showAtMost. It sets both how many items are shown and whether the
 * call-to-action appears.
 */
package app.carousel3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.EagerLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.IdRes
import app.common.StringRes
import app.list.PageElementAdapter
import app.list.PageElementViewHolder
import app.list.bindTo
import app.list.buildHolderFactory

class CarouselPageViewHolder(
    val containerView: View,
    private val itemClickListener: ((CarouselPageElement, Int) -> Unit)?,
    private val callToActionListener: ((CarouselPageElement2) -> Unit)?,
    private val itemActionListener: ((CarouselPageElement, Int, Boolean) -> Unit)?
) : PageElementViewHolder<CarouselPageElement2>(containerView) {

    /**
     * Each holder has one adapter, reused on every bind, and its factory and items are replaced
     * each time.
     */
    private val adapter = PageElementAdapter()

    override fun bind(
        model: CarouselPageElement2,
        position: Int,
        payloads: List<Any>
    ) {
        // bindItems sets the adapter's factory and items before bindRecycler attaches the adapter.
        bindItems(model)
        bindCallToAction(model)
        bindBadge(model)

        // titleRes takes precedence over title. With both null the title view is cleared.
        if (model.titleRes != null) {
            containerView.findViewById<TextView>(IdRes.carouselTitle).text =
                containerView.resources.getString(model.titleRes)
        } else if (model.title != null) {
            containerView.findViewById<TextView>(IdRes.carouselTitle).text = model.title
        } else {
            containerView.findViewById<TextView>(IdRes.carouselTitle).text = null
        }
    }

    private fun bindRecycler(model: CarouselPageElement2) {
        val recycler = containerView.findViewById<RecyclerView>(IdRes.carouselRecycler)
        recycler?.let {
            // A new layout manager is built on every bind so its span count follows the current
            // model's showAtMost.
            val lm = EagerLinearLayoutManager(
                containerView.context,
                RecyclerView.HORIZONTAL,
                false,
                getSpanCount(model)
            )
            recycler.layoutManager = lm
            recycler.adapter = adapter
        }
    }

    private fun bindBadge(model: CarouselPageElement2) {
        val badge = model.topBadge
        val badgeTextView1 = containerView.findViewById<TextView>(IdRes.badgeText1)
        val badgeTextView2 = containerView.findViewById<TextView>(IdRes.badgeText2)
        // Both badge views must exist; if either is absent, the badge views are left as they were.
        if (badgeTextView1 != null && badgeTextView2 != null) {

            if (badge == null) {
                badgeTextView1.visibility = View.GONE
                badgeTextView2.visibility = View.GONE
            } else {
                val text1 = badge.text1
                val text2 = badge.text2

                badgeTextView1.visibility = View.VISIBLE
                badgeTextView2.visibility = if (text2 != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                text1.bindTo(badgeTextView1)
                if (text2 != null) {
                    text2.bindTo(badgeTextView2)
                }
            }

        }
    }

    private fun bindCallToAction(model: CarouselPageElement2) {
        val totalItemCount = model.items.size
        val cta = containerView.findViewById<TextView>(IdRes.callToAction)

        // The call-to-action shows only when items exceed the span count: with span 4, six items
        // show it with count 6, and four items hide it.
        val showCallToAction = totalItemCount > getSpanCount(model)

        cta.visibility = if (showCallToAction) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (showCallToAction) {
            cta.text = containerView.context.getString(StringRes.callToActionCount, totalItemCount)
            // The listener is set only when the call-to-action is shown; a hidden one keeps any
            // earlier listener but stays GONE.
            cta.setOnClickListener { handleCallToActionClick(model, it) }
        }
    }

    private fun bindItems(model: CarouselPageElement2) {
        // The factory is rebuilt on each bind so child holders use this model's carouselImageSize
        // along with the holder's item listeners.
        adapter.factory = (
            buildHolderFactory {
                registerCarouselItem(
                    model.carouselImageSize,
                    itemClickListener,
                    itemActionListener
                )
            }
        )
        // Only the first span-count items are kept, so span 4 of ten items keeps indices 0 to 3,
        // and a shorter list is kept whole.
        adapter.items = model.items.take(getSpanCount(model))
        bindRecycler(model)
    }

    private fun handleCallToActionClick(model: CarouselPageElement2, view: View) {
        callToActionListener?.invoke(model)
    }

    // showAtMost holds an integer resource id
    private fun getSpanCount(model: CarouselPageElement2): Int {
        // Resources.getInteger throws NotFoundException if showAtMost is not a valid integer
        // resource id.
        return containerView.resources.getInteger(model.showAtMost)
    }
}
