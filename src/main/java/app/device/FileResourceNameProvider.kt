package app.device

import app.device.RawResourceResolver.ResourceNameProvider
import java.io.File
import java.util.Locale

/**
 * Ensures correct resource name matching for different file names
 */
class FileResourceNameProvider(private val filePath: String?) : ResourceNameProvider {

    // Turns file path into name without extension and no spaces
    private fun sanitizeFileName(path: String): String {

        // strips out path and gets file name
        var fileName = File(path).name
        // Names without a dot, such as "README", yield an empty name rather than the bare name.
        // Example: "/docs/My Guide.v2.pdf" becomes "my_guide.v2"; only the last extension is
        // removed and dots are kept.
        return if (fileName.isNotEmpty() && fileName.contains(".")) {
            // removes extension
            fileName = fileName.substring(0, fileName.lastIndexOf("."))
            // spaces and other characters outside [A-Za-z0-9.] turn into _
            fileName.lowercase(Locale.getDefault()).replace("[^A-Za-z0-9.]".toRegex(), "_")
        } else {
            ""
        }
    }

    override fun resourceName(): String {
        // A null or empty path gives an empty name.
        return if (!filePath.isNullOrEmpty()) {
            sanitizeFileName(filePath)
        } else {
            ""
        }
    }

    companion object {

    }
}
