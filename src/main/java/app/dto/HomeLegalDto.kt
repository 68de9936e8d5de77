package app.dto

import s7.c_2

/**
 * links pairs with "legalText" and disclaimerDto with "terms", not like-named strings.
 */
data class HomeLegalDto(
    @c_2("legalTitle") val title: String? = null,
    @c_2("legalText") val links: List<HomeLegalLinkDto>? = null,
    @c_2("terms") val disclaimerDto: HomeDisclaimerDto? = null,
)
