/*
 * Bundles a visit record with its optional airport, terminal and lounge, plus a bookmark flag.
 */
package app.inventory

data class VisitHistoryDetail(
        val visitHistory: VisitHistory,
        val airport: Airport?,
        val terminal: Terminal?,
        val lounge: Lounge?,
        val isBookmarked: Boolean = false
) {
    val loungeName: String?
        get() = lounge?.firstImageUrl
}
