/*
 * Shows eleven checkable number cells, 0 to 10, as a bar whose cells up to the current rating are
 * checked. Inflation wires every cell to a click handler, which moves the rating and tells the
 * listener. Callers can also set the rating with setRating, which never notifies the listener.
 * selectedRating is the single state that drives every checked flag, through updateCheckedStates.
 */
package com.rallazo.app.views.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallazo3.R

class CustomerSentimentRatingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Pairs a cell with the rating it stands for, so click handling and check updates compare
     * numbers and never parse the cell's text.
     */
    data class NumberTextView(val number: Int, val textView: AppCompatCheckedTextView)

    private lateinit var ratingZeroView: AppCompatCheckedTextView
    private lateinit var ratingOneView: AppCompatCheckedTextView
    private lateinit var ratingTwoView: AppCompatCheckedTextView
    private lateinit var ratingThreeView: AppCompatCheckedTextView
    private lateinit var ratingFourView: AppCompatCheckedTextView
    private lateinit var ratingFiveView: AppCompatCheckedTextView
    private lateinit var ratingSixView: AppCompatCheckedTextView
    private lateinit var ratingSevenView: AppCompatCheckedTextView
    private lateinit var ratingEightView: AppCompatCheckedTextView
    private lateinit var ratingNineView: AppCompatCheckedTextView
    private lateinit var ratingTenView: AppCompatCheckedTextView

    private lateinit var ratingList: List<NumberTextView>

    private var ratingChangeListener: RatingChangeListener? = null
    /**
     * Starts at 0, but no cell shows as checked until setRating or a click calls
     * updateCheckedStates; it can drop to -1 when cell 0 is clicked while selected.
     */
    private var selectedRating: Int = 0

    var onRatingChangeListener: RatingChangeListener?
        get() = ratingChangeListener
        set(value) {
            ratingChangeListener = value
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates the cells into this layout, so ratingList and the click wiring exist only after
        // this runs; calling setRating earlier fails on the uninitialized lateinit list.
        View.inflate(context, R.layout.customer_sentiment_rating_view, this)

        ratingZeroView = findViewById(R.id.ratingZero)
        ratingOneView = findViewById(R.id.ratingOne)
        ratingTwoView = findViewById(R.id.ratingTwo)
        ratingThreeView = findViewById(R.id.ratingThree)
        ratingFourView = findViewById(R.id.ratingFour)
        ratingFiveView = findViewById(R.id.ratingFive)
        ratingSixView = findViewById(R.id.ratingSix)
        ratingSevenView = findViewById(R.id.ratingSeven)
        ratingEightView = findViewById(R.id.ratingEight)
        ratingNineView = findViewById(R.id.ratingNine)
        ratingTenView = findViewById(R.id.ratingTen)

        // Numbers run 0 to 10 in list order; each cell's displayed text comes from its number
        // below, not from the layout.
        ratingList = listOf(
            NumberTextView(0, ratingZeroView),
            NumberTextView(1, ratingOneView),
            NumberTextView(2, ratingTwoView),
            NumberTextView(3, ratingThreeView),
            NumberTextView(4, ratingFourView),
            NumberTextView(5, ratingFiveView),
            NumberTextView(6, ratingSixView),
            NumberTextView(7, ratingSevenView),
            NumberTextView(8, ratingEightView),
            NumberTextView(9, ratingNineView),
            NumberTextView(10, ratingTenView)
        )

        ratingList.forEach { ratingItem ->
            ratingItem.textView.text = ratingItem.number.toString()
            ratingItem.textView.setOnClickListener { view ->
                onRatingItemClicked(ratingItem, view)
            }
        }
    }

    /**
     * Sets the state silently: ratingChangeListener is not called here, unlike on a click.
     */
    fun setRating(rating: Int) {
        selectedRating = rating
        updateCheckedStates()
    }

    fun setRatingChangeListener(listener: RatingChangeListener) {
        ratingChangeListener = listener
    }

    private fun updateCheckedStates() {
        // Cumulative check: with selectedRating 4, cells 0 through 4 are checked and 5 through 10
        // are unchecked; with -1, none are checked.
        ratingList.forEach { ratingItem ->
            ratingItem.textView.isChecked = ratingItem.number <= selectedRating
        }
    }

    interface RatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

    /**
     * Processes the UI state when an item in the rating view is clicked
     * Clicking the currently selected item lowers the rating by one
     */
    private fun onRatingItemClicked(ratingItem: NumberTextView, view: View) {
        // Example: with 7 selected, clicking 7 reports 6 and checks cells 0 to 6, while clicking 3
        // reports 3 and checks 0 to 3.
        if (selectedRating == ratingItem.number) {
            // The listener is told before selectedRating changes, so any read it makes of this
            // view's state still sees the old rating.
            ratingChangeListener?.onRatingChanged(ratingItem.number-1)
            selectedRating = ratingItem.number - 1
        } else {
            ratingChangeListener?.onRatingChanged(ratingItem.number)
            selectedRating = ratingItem.number
        }
        updateCheckedStates()
    }

    companion object
}
