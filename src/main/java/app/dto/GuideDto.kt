package app.dto

import s7.c_2

/**
 * label and url are both optional; url is a plain, unparsed String.
 */
data class GuideDto(
    @c_2("label")
    val label: String? = null,

    @c_2("url")
    val url: String? = null,
)
