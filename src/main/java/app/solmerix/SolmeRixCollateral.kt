/*
 * Collateral content in which the images, city, legal data and disclaimer may each be absent.
 */
package app.solmerix

data class SolmeRixCollateral(
        val brandingImage: String? = null,
        val headingImage: String? = null,
        val city: String? = null,
        val legalData: SolmeRixLegalData? = null,
        val disclaimer: SolmeRixDisclaimer? = null
)
