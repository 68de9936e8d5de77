package com.rallazo.app.locale

/**
 * A task that runs when the device locale changes.
 */
interface LocaleChangedAction {
    fun execute()
}
