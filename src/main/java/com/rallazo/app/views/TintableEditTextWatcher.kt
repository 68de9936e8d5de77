/*
 * Re-evaluates the attached field's error drawable state on every text change, via
 * TintableEditText's refreshErrorState extension.
 */
package com.rallazo.app.views

import com.rallazo.app.ui.login.view.SimpleTextWatcher

class TintableEditTextWatcher(private val editText: TintableEditText) : SimpleTextWatcher() {
    override fun onTextChanged(inputText: CharSequence, start: Int, before: Int, count: Int) {
        with(TintableEditText) { editText.refreshErrorState() }
    }
}
