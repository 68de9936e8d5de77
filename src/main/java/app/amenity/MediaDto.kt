/*
 * Maps a media record from JSON in which every field is nullable. The link property picks one
 * usable address out of the three fields that can carry one.
 */
package app.amenity

import com.google.gson.annotations.SerializedName

data class MediaDto(
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("contentType")
    val contentType: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("createdBy") val  createdBy: String? = null,
    @SerializedName("createdDateTime")
    val createdDateTime: String? = null,
    @SerializedName("displayPriority") val  displayPriority: Int? = null,
    @SerializedName("href")
    val href: String? = null,
    @SerializedName("imageId")
    val imageId: String? = null,
    @SerializedName("location") val  location: String? = null,
    @SerializedName("target")
    val target: String? = null,
){
    /**
     * Checks url first, then location, then href. For example, url null with location "a" gives
     * "a"; all three null gives null; a non-null url wins even if it is blank.
     */
    val link: String?
        get() = when {
            url != null -> url
            location != null -> location
            else -> href
        }
}
