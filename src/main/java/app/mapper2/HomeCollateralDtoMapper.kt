/*
 * Builds the home screen collateral from its DTO. Image paths and city are copied as they are. The
 * legal DTO is filtered into a titled list of links, and the same legal DTO is also handed to the
 * injected disclaimer mapper.
 */
package app.mapper2

import app.dto.HomeCollateralDto
import app.dto.HomeLegalDto
import app.solmerix.LegalLink
import app.solmerix.SolmeRixCollateral
import app.solmerix.SolmeRixLegalData
import javax.inject.Inject

class HomeCollateralDtoMapper @Inject constructor(
    private val homeLegalDisclaimerDtoMapper: ContactMapper
) {
    /**
     * Returns null when the DTO has no links or when none survive filtering, so the caller never
     * gets legal data with an empty link list.
     */
    private fun mapLegalSection(legal: HomeLegalDto): SolmeRixLegalData? {
        if (legal.links.isNullOrEmpty()) {
            return null
        }
        val title = legal.title
        val links = mutableListOf<LegalLink>()
        legal.links.forEach {
            val text = it.text
            val url = it.url
            // Keeps a link only if text and url are both non-null and non-blank; for example, a
            // link with text "Terms" and a blank url is skipped.
            if (text != null && url != null && !text.isBlank() && !url.isBlank()) {
                links.add(LegalLink(text = text, url = url))
            }
        }
        return SolmeRixLegalData(
            title = title,
            links = links
        ).takeIf { it.links.isNotEmpty() }
    }

    fun mapHomeCollateral(collateral: HomeCollateralDto?): SolmeRixCollateral? {
        if (collateral == null) {
            return null
        }

        return SolmeRixCollateral(
            brandingImage = collateral.imagePath,
            headingImage = collateral.secondaryImagePath,
            city = collateral.city,
            legalData = collateral.legalDto?.let { mapLegalSection(it) },
            disclaimer = homeLegalDisclaimerDtoMapper.map(collateral.legalDto)
        )
    }
}
