package app.inventory

import java.io.Serializable
import java.net.URL

/**
 * Represents a user generated image.
 *
 * @property streamId The stream id of the image
 */
data class UserGeneratedImage(
        private val mobile: URL,
        val original: URL,
        val mediaId: String,
        val streamId: String
): Serializable
