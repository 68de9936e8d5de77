/*
 * Sizes and fills a horizontal list of entitlement cards. Layout ids double as view types, so
 * getItemViewType picks the deluxe or standard layout that onCreateViewHolder inflates. Card width
 * and one shared card height are measured lazily, on the first create or bind after data arrives.
 * They are cached in fields until setEntitlements swaps the list and clears them. The width
 * fraction must be read before the width is computed, and the width before the height, since each
 * step uses the previous step's result.
 */
package app.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.entitlement.EntitlementCarouselItem
import app.resources4.DimenIds
import app.resources4.IdResources
import app.resources4.LayoutResources
import kotlin.math.roundToInt

class EntitlementCarouselAdapter : RecyclerView.Adapter<EntitlementViewHolder>() {

    private var entitlements: List<EntitlementCarouselItem> = emptyList()
    /**
     * Zero in itemWidth and maxItemHeight means not yet measured; MATCH_PARENT is -1, so it is
     * never mistaken for the zero sentinel.
     */
    private var itemWidth = 0
    private var maxItemHeight = 0
    /**
     * Read once from resources and kept across setEntitlements, which clears only the width and
     * the height.
     */
    private var itemWidthFraction = 0f

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntitlementViewHolder {
        // viewType is a layout id returned by getItemViewType, so it is inflated as is.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        loadWidthFraction(parent.context)
        measureItemWidth(view)
        val guestAccessInformation = view.findViewById<TextView>(IdResources.guestAccessInformation)
        measureMaxHeight(view, guestAccessInformation)
        return EntitlementViewHolder(
            view,
            entitlement = view.findViewById(IdResources.entitlementLabel),
            date = view.findViewById(IdResources.entitlementValidData),
            guestAccessInformation = view.findViewById(IdResources.guestAccessInformation),
            availability = view.findViewById(IdResources.availability),
            availabilityCaption = view.findViewById(IdResources.availabilityCaption),
            unlimitedCaption = view.findViewById(IdResources.unlimited)
        )
    }

    private fun loadWidthFraction(context: Context) {
        if (itemWidthFraction == 0f) {
            itemWidthFraction = ResourcesCompat.getFloat(context.resources, DimenIds.spacingSmall)
        }
    }

    // Gives every item the height of the tallest entitlement text.
    private fun measureMaxHeight(view: View, guestAccessInformation: TextView) {
        if (maxItemHeight == 0) {
            // A single card fills the parent, so its text is measured against the full screen
            // width rather than the -1 MATCH_PARENT value.
            val measureWidth = if (itemWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                view.resources.displayMetrics.widthPixels
            } else {
                itemWidth
            }
            // Each item's guest text is put into this one view and measured in turn, so the view
            // is left holding the last item's text until bind overwrites it. With an empty list
            // the height stays 0 and is measured again on the next call.
            entitlements.forEach {
                guestAccessInformation.text = it.guestAccessInformation
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                if (view.measuredHeight > maxItemHeight) {
                    maxItemHeight = view.measuredHeight
                }
            }
        }
    }

    private fun measureItemWidth(view: View) {
        if (itemWidth == 0) {
            // With several items each card takes a fraction of the screen width; with one item or
            // none it spans the parent.
            itemWidth = if (entitlements.size > 1) {
                view.calculateWidth()
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entitlementCarouselItem = entitlements[position]
        return if (entitlementCarouselItem.isDeluxe) {
            LayoutResources.deluxe
        } else {
            LayoutResources.standard
        }
    }

    override fun getItemCount(): Int {
        return entitlements.size
    }

    override fun onBindViewHolder(holder: EntitlementViewHolder, position: Int) {
        val itemView = holder.itemView
        // Measuring is repeated here because setEntitlements may have cleared the values while
        // holders created earlier are being reused.
        measureItemWidth(itemView)
        val guestAccessInformation = itemView.findViewById<TextView>(IdResources.guestAccessInformation)
        measureMaxHeight(itemView, guestAccessInformation)
        // Every card gets the same height, so cards with shorter guest text line up with the
        // tallest.
        itemView.layoutParams.height = maxItemHeight
        itemView.layoutParams.width = itemWidth
        val entitlementCarouselItem = entitlements[position]
        holder.bind(entitlementCarouselItem)
    }

    private fun View.calculateWidth(): Int {
        // Example: a 1080 px wide screen and a fraction of 0.8 give 864 px.
        return (resources.displayMetrics.widthPixels * itemWidthFraction).roundToInt()
    }

    fun setEntitlements(value: List<EntitlementCarouselItem>) {
        // List equality compares elements, so passing an equal list skips both the reset and the
        // refresh.
        if (value != entitlements) {
            this.entitlements = value
            resetMeasurements()
            notifyDataSetChanged()
        }
    }

    private fun resetMeasurements() {
        maxItemHeight = 0
        itemWidth = 0
    }
}
