/*
 * A circular card that acts as a Checkable favourite toggle. After XML inflation it inflates its
 * content and binds the favourite ImageView, and each change to the checked flag swaps that image
 * between the checked and unchecked drawables. The flag survives view recreation through
 * SavedState, which wraps the superclass state and stores the flag as one byte.
 */
package com.rallazo.widget.button

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import resids.Attrs
import resids.Drawables
import resids.ItemTypes
import resids.ViewIds

/**
 * A round favourite button that implements Checkable.
 */
class ConsolidationFavouriteCheckbox @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null,
                                                               defStyle: Int = Attrs.consolidationFavouriteCheckboxStyle) : CardView(context, attrs, defStyle), Checkable {

    /**
     * The radius comes from the width spec size, not the measured width; a 48 px spec gives a 24
     * px radius, so a square card becomes round.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Set corner radius to half the width to make it be a circle
        super.setRadius(width.toFloat() / 2)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        View.inflate(context, ItemTypes.consolidationFavouriteCheckbox, this)
        bindViews()
    }

    /**
     * State from any other source is passed to the superclass unchanged; the flag is restored
     * through setChecked so the image follows it.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            isChecked = state.checked
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val saveState = SavedState(super.onSaveInstanceState())
        saveState.checked = isChecked
        return saveState
    }

    fun bindViews() {
        favouriteImage = findViewById(ViewIds.favouriteImage)
    }

    private var checked: Boolean = false

    private var favouriteImage: ImageView? = null

    /**
     * Before bindViews runs, favouriteImage is null, so only the flag changes and the image stays
     * as inflated.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked

        setFavouriteStateImage(if (checked) Drawables.favouriteChecked else Drawables.favouriteUnchecked)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setFavouriteStateImage(@DrawableRes id: Int) {
        favouriteImage?.setImageResource(id)
    }

    private class SavedState : BaseSavedState {
        var checked: Boolean = false

        constructor(superState: Parcelable?) : super(superState)

        /**
         * Reads back the byte that writeToParcel stores after the superclass state, so read and
         * write order must match; any nonzero byte means checked.
         */
        constructor(parcel: Parcel?) : super(parcel) {
            checked = parcel?.readByte() != 0.toByte()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (checked) 1 else 0).toByte())
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
