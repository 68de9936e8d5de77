/*
 * An EditText that adds a custom error state to its drawable state, so a state-list background or
 * tint can switch to its error look. setValid records validity; it, focus changes and the text
 * watcher on every edit each call updateErrorState, which derives showError from valid and asks
 * the view to rebuild its drawable state.
 */
package com.rallazo.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import com.dorvomex.sdk.R

class TintableEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    companion object {
        private fun TintableEditText.onFocusChange(view: View, hasFocus: Boolean) {
            this.hasFocus = hasFocus
            updateErrorState()
        }

        fun TintableEditText.refreshErrorState(){
            updateErrorState()
        }
    }
    private var showError : Boolean = false
    private var hasFocus: Boolean = false

    private val errorStateSet = intArrayOf(R.attr.state_error)
    private var valid: Boolean = true

    init {
        this.addTextChangedListener(TintableEditTextWatcher(this))
        this.setOnFocusChangeListener { view, hasFocus ->
            onFocusChange(view, hasFocus)
        }
    }

    private fun updateErrorState() {
        showError = !valid
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved so mergeDrawableStates has room for the error entry.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        if (showError) {
            View.mergeDrawableStates(drawableState, errorStateSet)
        }

        return drawableState
    }

    fun setValid(valid: Boolean) {
        this.valid = valid
        updateErrorState()
    }


}
