/*
 * Renders a clearable star-style bar of up to five checkboxes whose checked prefix is the rating.
 * The constructor reads the button drawable and the enabled flag from XML, and throws if no
 * drawable is found. onFinishInflate binds the five boxes, and configureMaxRating must come after
 * it: it stores the box list, applies drawable, enabled state, visibility and click handlers, then
 * mirrors ratingStates. Clicks and selectRating both go through selectUpTo, which rewrites
 * ratingStates, syncs the boxes and reports the count.
 */
package com.rallazo.app.views.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallazo.app.StyleableIds
import app.ratingbar.binding.RatingBarListener
import logging.Logger
import com.rallazo3.R

class RatingBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var ratingChangeListener: RatingBarListener? = null

    private lateinit var ratingOneBox: AppCompatCheckBox
    private lateinit var ratingTwoBox: AppCompatCheckBox
    private lateinit var ratingThreeBox: AppCompatCheckBox
    private lateinit var ratingFourBox: AppCompatCheckBox
    private lateinit var ratingFiveBox: AppCompatCheckBox

    var onRatingChangeListener: RatingBarListener?
        get() = ratingChangeListener
        set(value) {
            ratingChangeListener = value
        }

    private var maxRating = 5 // default
    private var checkBoxDrawableId = -1
    /**
     * Filled only by initCheckBoxes; until then every entry is null, and syncCheckedStates skips
     * them.
     */
    private val checkBoxes: MutableList<AppCompatCheckBox?> = MutableList(5) { null }
    /**
     * One flag per box; the rating is the number of true entries, and selectUpTo keeps them as a
     * contiguous prefix.
     */
    private val ratingStates: MutableList<Boolean> = MutableList(5) { false }
    /**
     * Defaults to false, so the boxes ignore touches unless the layout enables them.
     */
    private var checkBoxesEnabled = false

    init {
        // Read the checkbox drawable and the enabled state from the XML attributes
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.attrIdSet158, 0, 0)
        try {
            // Indices follow the order of entries in the attribute array: 1 holds the drawable,
            // and 0 holds the enabled flag.
            checkBoxDrawableId = ta.getResourceId(1, -1)
            checkBoxesEnabled = ta.getBoolean(0, false)
        } catch (e: RuntimeException) {
            Logger.logError("Exception while extracting RatingBar attributes", e)
        } finally {
            ta.recycle()
        }

        if (checkBoxDrawableId == -1) {
            // aapt gives this app's attrs type 1, so no layout attribute matches attrIdSet158's type-4 ids; layouts
            // give the drawable as android:button and the enabled state as android:enabled instead.
            val framework = context.theme.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.enabled, android.R.attr.button), 0, 0)
            checkBoxesEnabled = framework.getBoolean(0, false)
            checkBoxDrawableId = framework.getResourceId(1, -1)
            framework.recycle()
        }
        // Reached only when neither lookup gave a drawable, which would leave setButtonDrawable
        // with no resource.
        if (checkBoxDrawableId == -1) {
            throw IllegalStateException("Please provide a resourceId for the CheckBoxes in RatingBar")
        }
    }


    private fun getRating(): Int {
        return ratingStates.count { it }
    }

    /**
     * Needs onFinishInflate to have run, since the lateinit box fields are read here.
     */
    private fun initCheckBoxes() {
        checkBoxes[0] = ratingOneBox
        checkBoxes[1] = ratingTwoBox
        checkBoxes[2] = ratingThreeBox
        checkBoxes[3] = ratingFourBox
        checkBoxes[4] = ratingFiveBox

        if (checkBoxes.any { it == null }) {
            throw IllegalStateException("Checkboxes not found in layout, check IDs")
        }

        updateCheckBoxes()
        syncCheckedStates()
    }

    private fun updateCheckBoxes() {
        checkBoxes.forEachIndexed { index, checkBox ->
            if (checkBox != null) {
                checkBox.setOnClickListener {
                    selectUpTo(index)
                }
                checkBox.isEnabled = checkBoxesEnabled
                checkBox.setButtonDrawable(checkBoxDrawableId)
                // Example: with maxRating 3, boxes 0 to 2 stay visible and boxes 3 and 4 are gone.
                checkBox.visibility = if (index <= maxRating -1) View.VISIBLE else View.GONE
            }
        }
    }

    private fun syncCheckedStates() {
        checkBoxes.forEachIndexed { index, checkBox ->
            checkBox?.isChecked = ratingStates[index]
        }
    }

    private fun setMaxRating(max: Int) {
        maxRating = max
        initCheckBoxes()
    }

    private fun setRating(rating: Int) {
        val index = rating.coerceAtMost(5)
        if (index >= 0) {
            for (i in 0 .. index) {
                ratingStates[i] = true
            }
        }
    }

    private fun selectUpTo(index: Int) {
        // Check if the selected checkbox is the last selected one
        val shouldDeselectSelection = ratingStates[index] && index == ratingStates.lastIndexOf(true)

        // Rewrites every flag, so the checked boxes always form a prefix whatever the earlier
        // state was.
        ratingStates.indices.forEach { i -> ratingStates[i] = if (shouldDeselectSelection) i < index else i <= index }

        syncCheckedStates()
        // Reports the count of checked flags, not the tapped index; a clearing tap can report 0.
        ratingChangeListener?.onRatingChanged(this, getRating())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        View.inflate(context, R.layout.clearable_rating_bar_view, this)

        ratingOneBox = findViewById(R.id.ratingOne)
        ratingTwoBox = findViewById(R.id.ratingTwo)
        ratingThreeBox = findViewById(R.id.ratingThree)
        ratingFourBox = findViewById(R.id.ratingFour)
        ratingFiveBox = findViewById(R.id.ratingFive)
    }

    fun selectRating(rating: Int) {
        // Ratings of 0 or less are ignored. Because this reuses the tap logic, asking for the
        // rating already shown (3 on TTTFF) lowers it to 2.
        if (rating > 0) selectUpTo(rating - 1)
    }

    fun configureMaxRating(max: Int) = setMaxRating(max)

    companion object
}
