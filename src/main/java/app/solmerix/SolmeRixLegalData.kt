/*
 * A nullable title paired with a list of legal links.
 */
package app.solmerix

data class SolmeRixLegalData(
    val title: String?,
    val links: List<LegalLink>
)
