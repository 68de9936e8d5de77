/*
 * Lists the selected POI's other security lanes in a RecyclerView and forwards a chosen lane to
 * the owning fragment. The header and background views are looked up once at construction and
 * colored in applyLLUITheme. Each populateWidgets call installs a fresh OtherSecurityLanesAdapter
 * built with this controller and loads the lanes into it. shouldShow shows the item only when the
 * POI has other lanes.
 */
package com.dorvomex.sdk.llprivate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvomex.sdk.R

class POIOtherSecurityLanesViewController(
    parentView: View,
    poiContentItemViewGroup: ViewGroup,
    private val poiViewFragment: POIViewFragment
) : POIContentItemViewController(parentView, poiContentItemViewGroup) {

    /**
     * Looked up from parentView during construction, so these views must already exist in that
     * view when the controller is created.
     */
    private var llPOIOtherSecurityLanesBackgroundTopRim =
        parentView.findViewById<ImageView>(R.id.llPOIOtherSecurityLanesBackgroundTopRim)
    private var llPOIOtherSecurityLanesBackground =
        parentView.findViewById<ImageView>(R.id.llPOIOtherSecurityLanesBackground)
    private var llPOIOtherSecurityLanesBackgroundBottomRim =
        parentView.findViewById<ImageView>(R.id.llPOIOtherSecurityLanesBackgroundBottomRim)
    private var llPOIOtherSecurityLanesHeaderTextView =
        parentView.findViewById<TextView>(R.id.llPOIOtherSecurityLanesHeaderTextView)
    lateinit var llUITheme: LLUITheme

    override fun applyLLUITheme(llUITheme: LLUITheme) {
        this.llUITheme = llUITheme

        applyLLUIThemeToTextView(
            llUITheme.h5Medium,
            llUITheme.globalPrimaryText,
            llPOIOtherSecurityLanesHeaderTextView
        )
        // The top and bottom rims are tinted with the primary text color, and the background
        // between them with the primary color.
        applyLLUIThemeToImageView(
            llUITheme.globalPrimaryText,
            llPOIOtherSecurityLanesBackgroundTopRim
        )
        applyLLUIThemeToImageView(llUITheme.globalPrimary, llPOIOtherSecurityLanesBackground)
        applyLLUIThemeToImageView(
            llUITheme.globalPrimaryText,
            llPOIOtherSecurityLanesBackgroundBottomRim
        )
    }

    /**
     * Passes a lane's POI to the fragment. The adapter created in populateWidgets receives this
     * controller, so it can reach this method.
     */
    fun handleSelectDifferentPOI(poi: POI) {
        poiViewFragment.handleSelectDifferentPOI(poi)
    }

    override fun populateWidgets(llState: LLState) {
        val selectedPOI = llState.selectedPOI!!

        // A new adapter replaces any earlier one on every populate, so lanes from a previously
        // selected POI are not kept.
        val recyclerView = parentView.findViewById<RecyclerView>(R.id.llPOIOtherSecurityLanesRecyclerView)
        recyclerView.adapter = OtherSecurityLanesAdapter(this)

        (recyclerView.adapter as OtherSecurityLanesAdapter).updateDataItems(
            selectedPOI.getOtherSecurityLanes()
        )
    }

    override fun shouldShow(venue: Venue, poi: POI): Boolean {
        return poi.hasOtherSecurityLanes()
    }

    /**
     * Nothing is cleared here, because the next populate replaces the adapter and its items.
     */
    override fun depopulateWidgets(llState: LLState) {}

}
