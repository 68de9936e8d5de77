/*
 * Renders the selected POI's display tags as tappable bordered TextViews arranged by a
 * ConstraintLayout Flow, and runs a proximity search for a tag when it is tapped. populateWidgets
 * empties the group but keeps the Flow, adds one TextView per tag in collated order, and hands
 * their ids to the Flow. applyLLUITheme must run first, because the styling reads the stored
 * theme. depopulateWidgets removes the Flow too, and the next populate puts it back.
 */
package com.dorvomex.sdk.llprivate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import com.dorvomex.sdk.R
import java.text.Collator
import viewhelpers.ViewClickListeners

class POITagsViewController(
    parentView: View,
    poiContentItemViewGroup: ViewGroup,
    private val poiViewFragment: POIViewFragment
): POIContentItemViewController(parentView, poiContentItemViewGroup) {

    private lateinit var llUITheme: LLUITheme

    /**
     * Held here so the Flow survives the removeAllViews calls in both clearing paths and can be
     * added back.
     */
    private val llPOIViewTagFlow = parentView.findViewById<Flow>(R.id.llPOIViewTagFlow)

    private fun overwriteResourceIdOfTemplateWithNewUniqueId(view: View) {
        view.id = View.generateViewId()
    }

    /**
     * The Flow only lays out children it references by id. It is re-added after clearing, so it is
     * present in the group for the new tags.
     */
    private fun removeExistingTextViewsButNotFlow() {
        poiContentItemViewGroup.removeAllViews()
        poiContentItemViewGroup.addView(llPOIViewTagFlow)
    }

    override fun applyLLUITheme(llUITheme: LLUITheme) {
        this.llUITheme = llUITheme
    }

    override fun depopulateWidgets(llState: LLState) {
        poiContentItemViewGroup.removeAllViews()
    }

    override fun populateWidgets(llState: LLState) {
        val selectedPOI = llState.selectedPOI!!

        removeExistingTextViewsButNotFlow()
        val viewIds = mutableListOf<Int>()
        // Sorting uses the context locale's collation rules, so an accented tag like "école" sorts
        // next to "ecole" rather than after "zoo" as plain string ordering would place it.
        for (s in selectedPOI.displayTags.sortedWith(Collator.getInstance(locale(parentView.context)))) {
            val textView = TextView(poiContentItemViewGroup.context)
            // The Flow needs a distinct id for each child, and generateViewId returns one not
            // handed out before.
            overwriteResourceIdOfTemplateWithNewUniqueId(textView)
            textView.text = s
            // Tapping a tag runs a proximity search for that tag
            ViewClickListeners.setOnClickListener(textView, LLFaultTolerantClickListener {
                // The view model and state are read when the tag is tapped, not at populate time.
                // The state must be non-null then, or the click throws.
                val llViewModel = poiViewFragment.llViewModel
                val llState = poiViewFragment.llViewModel.llState.value!!
                // The tag text is passed both as the query and as the single suggestion, with
                // "tag" as the search method.
                val actions = actionsForProximitySearchForSuggestedLocationsThatWillBeHighlightedOnMap(
                    llViewModel,
                    llState,
                    s,
                    listOf(s),
                    locale(poiContentItemViewGroup.context),
                    "tag"
                )
                poiViewFragment.dispatchHideActions(actions, true)
            })
            // 4 dp converted to pixels, then doubled horizontally, which gives 8 dp left and right
            // and 4 dp top and bottom.
            val dipOffset = dipToPx(poiContentItemViewGroup.context, 4.0f)
            textView.setPadding(dipOffset * 2, dipOffset, dipOffset * 2, dipOffset)
            applyLLUIThemeToTextView(llUITheme.h3Regular, llUITheme.globalPrimaryButton, textView)
            applyLLUIThemeToRoundedViewWithBorder(llUITheme.globalBackground, llUITheme.globalPrimaryButton, llUITheme.globalPrimaryButton, 1.0f, textView)
            poiContentItemViewGroup.addView(textView)
            viewIds += textView.id
        }
        // The id array keeps the sorted tag order, which is the order the Flow lays the tags out.
        val arrayOfViewIds = IntArray(size = viewIds.size) { i -> viewIds[i] }
        llPOIViewTagFlow.referencedIds = arrayOfViewIds
    }

    override fun shouldShow(venue: Venue, poi: POI): Boolean {
        return poi.displayTags.isNotEmpty()
    }
}
