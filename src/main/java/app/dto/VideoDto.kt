package app.dto

import s7.c_2

/**
 * height and width are nullable Ints; no range or sign is enforced here.
 */
data class VideoDto(
    @c_2("altText") val altText: String? = null,
    @c_2("contentType") val contentType: String? = null,
    @c_2("height") val height: Int? = null,
    @c_2("url") val url: String? = null,
    @c_2("width") val width: Int? = null
)
