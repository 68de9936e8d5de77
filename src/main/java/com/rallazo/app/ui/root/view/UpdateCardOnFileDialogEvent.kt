/*
 * Analytics event whose category and action come from the caller and whose label is always null.
 */
package com.rallazo.app.ui.root.view

import app.prompt.AnalyticsEvent

data class UpdateCardOnFileDialogEvent(override val category: String, override val action: String): AnalyticsEvent() {

    override val label: String? get() = null

    companion object
}
