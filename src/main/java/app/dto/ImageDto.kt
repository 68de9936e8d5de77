package app.dto

import s7.c_2

/**
 * Width and height are nullable Ints; check both before computing an aspect ratio.
 */
data class ImageDto(
    @c_2("altText")
    val altText: String? = null,
    @c_2("contentType")
    val contentType: String? = null,
    @c_2("height")
    val height: Int? = null,
    @c_2("url")
    val url: String? = null,
    @c_2("width")
    val width: Int? = null,
)
