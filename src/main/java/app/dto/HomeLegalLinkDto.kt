package app.dto

import s7.c_2

/**
 * Both fields default to null, so either may be absent.
 */
data class HomeLegalLinkDto(
    @c_2("text")
    val text: String? = null,
    @c_2("url")
    val url: String? = null,
)
