/*
 * A list element for a percentage, with flags set at construction for exactly 0 and exactly 100.
 */
package com.rallazo.feature.checkin

import app.list.PageElement

class ProgressItem(
    val percent: Int,
    val enabled: Boolean
) : PageElement() {
    val zero: Boolean = percent == 0
    val full: Boolean = percent == 100

    companion object {

    }
}
