/*
 * Shows the selected POI's live status as one of three views: a security wait time with a pulsing
 * indicator, a temporarily closed label, or an open label. shouldShow decides whether the item
 * appears at all. populateWidgets then makes at most one of the three views visible.
 * depopulateWidgets hides all three, so each populate starts from a blank state. applyLLUITheme
 * stores the theme and colors the wait-time container and the text views, and every method looks
 * its views up again from parentView instead of caching them.
 */
package com.dorvomex.sdk.llprivate

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import com.dorvomex.sdk.R

class POIOpenClosedStatusViewController(parentView: View, poiContentItemViewGroup: ViewGroup) :
    POIContentItemViewController(parentView, poiContentItemViewGroup) {
    private lateinit var llUITheme: LLUITheme

    private fun hideQueueTime() {
        val waitTimeContainer: ViewGroup = parentView.findViewById(R.id.llPOISecurityWaitTime)
        waitTimeContainer.visibility = View.GONE
    }

    /**
     * Makes the wait-time container visible and formats the POI's queue value through the
     * ll_wait_time string resource. It then starts an endless or finite fade on the pulsing image.
     */
    private fun showQueueTime(poi: POI) {
        val waitTimeContainer: ViewGroup = parentView.findViewById(R.id.llPOISecurityWaitTime)
        waitTimeContainer.visibility = View.VISIBLE
        val waitTimeTextView: TextView =
            parentView.findViewById(R.id.llPOISecurityWaitTimeTextView)
        val currentDynamicDataQueue = poi.queueTimeAccordingToDynamicDataQueue()
        val waitTimeText = parentView.resources.getString(R.string.ll_wait_time, currentDynamicDataQueue)
        waitTimeTextView.text = waitTimeText

        // Pulse the indicator by fading it out and back in
        val animation = AlphaAnimation(1.0f, 0.0f)
        // The fade starts after a 500 ms delay, runs from fully opaque to transparent over 1000
        // ms, and with REVERSE each repeat runs the other way, so it fades back in; the number of
        // repeats comes from maybeRepeatAnimationInfinitely.
        animation.startOffset = 500
        animation.duration = 1000
        animation.repeatCount = maybeRepeatAnimationInfinitely()
        animation.repeatMode = Animation.REVERSE

        val waitTimePulsingImageView: ImageView =
            parentView.findViewById(R.id.llPOISecurityWaitTimePulsingImageView)
        waitTimePulsingImageView.startAnimation(animation)
    }

    override fun applyLLUITheme(llUITheme: LLUITheme) {
        this.llUITheme = llUITheme
        val waitTimeContainer: View = parentView.findViewById(R.id.llPOISecurityWaitTime)
        val waitTimeTextView: TextView =
            parentView.findViewById(R.id.llPOISecurityWaitTimeTextView)
        val closedTextView: TextView =
            parentView.findViewById(R.id.llPOIIsPOITemporarilyClosedTextView)
        val openTextView: TextView = parentView.findViewById(R.id.llPOIIsPOITemporarilyOpenTextView)

        applyLLUIThemeToViewBackgroundColorFilter(
            llUITheme.statusWaitTimeBackground,
            waitTimeContainer
        )
        applyLLUIThemeToTextView(
            llUITheme.h3Regular,
            llUITheme.statusOnTimeAndOpenText,
            waitTimeTextView
        )
        applyLLUIThemeToClosedTextView(llUITheme, closedTextView)
        applyLLUIThemeToOpenTextView(llUITheme, openTextView)
    }

    /**
     * Hides every status view whatever the POI's data, so a label from the previously shown POI
     * cannot stay visible.
     */
    override fun depopulateWidgets(llState: LLState) {
        hideQueueTime()
        setClosedTextViewVisibility(View.GONE)
        setOpenTextViewVisibility(View.GONE)
    }

    override fun populateWidgets(llState: LLState) {
        // Throws if no POI is selected, so this must only be called while a selection exists.
        val selectedPOI = llState.selectedPOI!!
        // Security checkpoints with queue data take this branch. A closed state wins over the wait
        // time, and a wait time that is default or expired shows nothing. Every other POI shows
        // open or closed only when its open/closed data is current.
        if (selectedPOI.isSecurityCheckpoint() && selectedPOI.hasDynamicDataQueue()) {
            if (selectedPOI.isTemporarilyClosedAccordingToDynamicDataQueue()) {
                setClosedTextViewVisibility(View.VISIBLE)
            } else {
                if (selectedPOI.isNotQueueTimeDefaultAndNotExpired()) {
                    showQueueTime(
                        selectedPOI
                    )
                }
            }
        } else {
            if (selectedPOI.hasCurrentDynamicDataOpenClosed()) {
                if (selectedPOI.isOpenAccordingToDynamicDataOpenClosed()) {
                    setOpenTextViewVisibility(View.VISIBLE)
                } else {
                    setClosedTextViewVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun shouldShow(venue: Venue, poi: POI): Boolean {
        // Despite the variable name below, the second condition is true whenever current
        // open/closed data exists, whether it says open or closed. Either condition alone makes
        // the item show.
        val securityCheckpointConditionResult: Boolean = poi.isSecurityCheckpoint() &&
                poi.hasDynamicDataQueue() && (poi.isTemporarilyClosedAccordingToDynamicDataQueue() || poi.isNotQueueTimeDefaultAndNotExpired())
        val isPOIOpenAccordingToPOIRepositoryDynamicData: Boolean =
            poi.hasCurrentDynamicDataOpenClosed()
        return securityCheckpointConditionResult || isPOIOpenAccordingToPOIRepositoryDynamicData
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    private fun setClosedTextViewVisibility(i: Int) {
        val closedTextView: TextView =
            parentView.findViewById(R.id.llPOIIsPOITemporarilyClosedTextView)
        closedTextView.visibility = i
    }

    private fun setOpenTextViewVisibility(i: Int) {
        val openTextView: TextView = parentView.findViewById(R.id.llPOIIsPOITemporarilyOpenTextView)
        openTextView.visibility = i
    }
}
