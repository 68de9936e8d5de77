package app.solmerix

/**
 * Image metadata. [ImageBase] represents the minimal shape of an image with optional fields:
 * - [altText] Accessible description for screen readers and fallback text.
 * - [contentType] The image content type, e.g. image/png or image/jpeg.
 * - [width] Intrinsic pixel width when available.
 * - [height] Intrinsic pixel height when available.
 * - [url] Direct URL to the image asset.
 */
open class ImageBase(
    val altText: String? = null,
    val contentType: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val url: String? = null
)
