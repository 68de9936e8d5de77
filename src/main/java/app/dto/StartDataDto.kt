package app.dto

import s7.c_2

/**
 * mainContent defaults to null rather than an empty list of StartMainContent.
 */
data class StartDataDto(
    @c_2("mainContent")
    val mainContent: List<StartMainContent>? = null,
)
