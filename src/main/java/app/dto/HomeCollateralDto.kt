package app.dto

import s7.c_2

/**
 * legalDto pairs with "legal"; every field defaults to null, so callers must check.
 */
data class HomeCollateralDto(
    @c_2("imagePath") val imagePath: String? = null,
    @c_2("secondaryImagePath") val secondaryImagePath: String? = null,
    @c_2("city") val city: String? = null,
    @c_2("legal") val legalDto: HomeLegalDto? = null,
)
