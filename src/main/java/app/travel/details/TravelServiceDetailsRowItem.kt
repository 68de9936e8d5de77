/*
 * Immutable data for one service row; a null url means clicking the row opens no web view.
 */
package app.travel.details

data class TravelServiceDetailsRowItem(
    val title: String,
    val url: String?,
    val webViewTitle: String?,
    val analyticsTitle: String?,
    val startDrawableRes: Int,
    val disclaimerText: String?,
)
