/*
 * Page data whose carousels default to an empty list, with an optional title and collateral.
 */
package app.solmerix

data class SolmeRixData(
        val carousels: List<Carousel> = emptyList(),
        val title: SolmeRixTitle? = null,
        val collateral: SolmeRixCollateral? = null
)
