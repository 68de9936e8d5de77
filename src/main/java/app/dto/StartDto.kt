package app.dto

import s7.c_2

/**
 * Both this level and the nested StartDataDto default to null, so check each.
 */
data class StartDto(
    @c_2("data")
    val startData: StartDataDto? = null,
)
