/*
 * Analytics event labelled with the header, subtitle and id joined by " / ", where a null subtitle
 * prints as "null".
 */
package com.rallazo.app.ui.search

class HeaderSearchItem(
    private val header: String,
    private val subtitle: String?,
    private val id: String
): AirportSearchItemBase() {

    override val label: String get() {
        return "$header / $subtitle / $id"
    }
}
