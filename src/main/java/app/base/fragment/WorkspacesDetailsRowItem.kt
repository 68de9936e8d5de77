/*
 * Holds the texts and URL for one row, handed to openDetails when that row is clicked.
 */
package app.base.fragment

data class WorkspacesDetailsRowItem(
    val title: String,
    val url: String,
    val webViewTitle: String,
    val analyticsTitle: String,
    val disclaimerText: String,
)
