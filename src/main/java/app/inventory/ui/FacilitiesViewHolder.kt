/*
 * Shows a titled two-column grid of facilities capped by an integer resource, plus a "show all"
 * call to action when the list exceeds that cap. The secondary constructor creates its own
 * FacilityListAdapter, which is attached to the grid once at construction. Each bind replaces the
 * adapter's list and redraws it.
 */
package app.inventory.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.BidiStringUtils.formatBidi
import app.list.PageElementViewHolder
import com.rallazo.app.ui.lounge_details.view.FacilityListAdapter
import com.rallazo3.R

class FacilitiesViewHolder(
    val containerView: View,
    private val facilitiesAdapter: FacilityListAdapter,
    private val onShowAllClick: (() -> Unit)?
) : PageElementViewHolder<FacilitiesPageElement>(containerView) {

    constructor(
        containerView: View,
        onShowAllClick: (() -> Unit)?
    ) : this(containerView, FacilityListAdapter(), onShowAllClick)

    private val titleView = containerView.findViewById<TextView>(com.dorvomex.sdk.R.id.title)
    private val callToActionView = containerView.findViewById<TextView>(R.id.callToAction)
    /**
     * findViewById may return null here, so the grid is configured only when the layout contains
     * it.
     */
    private val recyclerView = containerView.findViewById<RecyclerView>(R.id.recyclerView)
        ?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 2)
            adapter = facilitiesAdapter
        }

    override fun bind(model: FacilitiesPageElement, position: Int, payloads: List<Any>) {
        val context = callToActionView.context
        val facilities = model.facilities
        val facilitiesSize = facilities.size
        // The cap comes from resources, so it can differ by configuration.
        val maxFacilities = context.resources.getInteger(R.integer.max_carousel_items)

        titleView?.setText(R.string.inventory_facilities)

        // With a cap of 6, eight facilities show the action labelled with the count 8; exactly six
        // hide it.
        if (facilitiesSize > maxFacilities) {
            callToActionView?.apply {
                visibility = View.VISIBLE
                text = formatBidi(context.getString(R.string.show_all), facilitiesSize)
                if (onShowAllClick != null) {
                    // A listener is attached only when a callback was supplied; otherwise taps do
                    // nothing.
                    setOnClickListener { onShowAllClick() }
                }
            }
        } else {
            callToActionView?.apply {
                // Holders are recycled, so visibility, text and listener are reset here; without
                // this, a holder last bound to a long list would keep showing the action.
                visibility = View.GONE
                text = null
                setOnClickListener(null)
            }
        }
        // The adapter gets the list returned by takeFacilities for the cap, and
        // notifyDataSetChanged redraws every cell.
        facilitiesAdapter.facilities = model.takeFacilities(maxFacilities)
        facilitiesAdapter.notifyDataSetChanged()
    }

    companion object
}
