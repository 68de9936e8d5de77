package app.dto

import s7.c_2

/**
 * Every field is a nullable String; omitting an argument leaves it null.
 */
data class TitleDto(
    @c_2("description") val description: String? = null,
    @c_2("heading") val heading: String? = null,
    @c_2("headingPrefix") val headingPrefix: String? = null,
    @c_2("type") val type: String? = null,
)
