package com.rallazo.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A row of maxRating stars, of which the first rating ones are filled.
 */
class RatingStarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * A rating is shown between 0 and maxRating; values outside that range are clamped.
     */
    data class Model(val maxRating: Int, val rating: Int)

    init {
        orientation = HORIZONTAL
    }

    fun setDimensions(model: Model) {
        removeAllViews()
        val max = model.maxRating.coerceAtLeast(0)
        val filled = model.rating.coerceIn(0, max)
        for (index in 0 until max) {
            addView(ImageView(context).apply {
                setImageResource(
                    if (index < filled) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
                )
            })
        }
        contentDescription = "$filled/$max"
    }
}
