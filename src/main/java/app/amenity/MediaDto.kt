package app.amenity

import s7.c_2

data class MediaDto(
    @c_2("width")
    val width: Int? = null,
    @c_2("height")
    val height: Int? = null,
    @c_2("contentType")
    val contentType: String? = null,
    @c_2("url")
    val url: String? = null,
    @c_2("altText")
    val altText: String? = null,
    @c_2("createdBy") val  createdBy: String? = null,
    @c_2("createdDateTime")
    val createdDateTime: String? = null,
    @c_2("displayPriority") val  displayPriority: Int? = null,
    @c_2("href")
    val href: String? = null,
    @c_2("imageId")
    val imageId: String? = null,
    @c_2("location") val  location: String? = null,
    @c_2("target")
    val target: String? = null,
){
    /**
     * Takes url first, then location, then href. Only null is skipped, so an empty url still wins.
     * Returns null only when all three are null.
     */
    val link: String?
        get() = when {
            url != null -> url
            location != null -> location
            else -> href
        }
}
