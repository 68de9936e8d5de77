package com.rallazo.feature.checkin

/**
 * The check-in pages' margins, as dimension resources.
 */
object Spacing {
    val LARGE = R.dimen.margin_large
    val MEDIUM = R.dimen.margin_medium
    val SMALL = R.dimen.margin_small
    val HORIZONTAL = R.dimen.margin_standard
}
