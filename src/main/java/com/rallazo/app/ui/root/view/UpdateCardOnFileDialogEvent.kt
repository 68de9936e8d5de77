package com.rallazo.app.ui.root.view

import app.prompt.AnalyticsEvent

data class UpdateCardOnFileDialogEvent(private val category: String, private val action: String): AnalyticsEvent() {

    override fun getCategory() = category

    override fun getAction() = action

    /**
     * This event never carries a label; only category and action are reported.
     */
    override fun getLabel() = null

    companion object
}
