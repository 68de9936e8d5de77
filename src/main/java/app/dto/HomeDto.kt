package app.dto

import s7.c_2

/**
 * homeData pairs with "data"; HomeDto() with no arguments holds null.
 */
data class HomeDto(
    @c_2("data") val homeData: HomeDataDto? = null,
)
