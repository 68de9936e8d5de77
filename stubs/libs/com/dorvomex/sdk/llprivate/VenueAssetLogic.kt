// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): where a venue's asset keys are stored on disk and fetched from:
// <cache dir>/<account>/<venue>/<asset version>/<format>/<key><extension>, each key's URL named by the
// venue's files.
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLVenueFiles
import com.google.gson.JsonObject
import org.json.JSONObject
import java.io.File
import java.util.Locale

fun keyNav(venueID: String): String = "$venueID-nav"

fun keyVenueData(venueID: String): String = "$venueID-venueData"

fun keyPOIs(venueID: String): String = "$venueID-poi"

fun venueIDToLowerCase(venueID: String): String = venueID.lowercase(Locale.ROOT)

/** The key without its venue prefix, with any character unsafe in a file name replaced by '_'. */
fun deriveDiskNameForKey(venueID: String, key: String): String =
    key.removePrefix("$venueID-").replace(Regex("[^A-Za-z0-9._-]"), "_")

fun venueAssetPath(
    accountID: String,
    venueID: String,
    assetVersion: String,
    format: String,
    diskName: String,
    extension: String,
    separator: Char
): String = listOf(accountID, venueID, assetVersion, format, diskName + extension)
    .joinToString(separator.toString(), prefix = separator.toString())

fun getAssetVersionsDir(accountID: String, venueID: String): File =
    File(llCacheDirForDorvoMex(), accountID + File.separator + venueID)

/**
 * Makes asset versions comparable as numbers: each run of digits is padded to the same width, so
 * "1.10" comes after "1.9".
 */
fun parseAssetVersion(assetVersion: String?): String =
    Regex("\\d+").findAll(assetVersion ?: "").joinToString(".") { it.value.padStart(19, '0') }

fun spriteSheetFileNameWithoutExtension(): String = "spritesheet"

fun spriteSheetFileExtensions(): List<String> = listOf(".png", ".json")

fun assetKeyURL(venueID: String, key: String, venueFiles: LLVenueFiles): String =
    venueFiles[key] ?: throw LLException("Venue |$venueID| names no URL for asset key |$key|")

fun venueFilesObjToJSON(venueFiles: LLVenueFiles): String = JSONObject(venueFiles as Map<*, *>).toString()

/** Null when the object names no file. */
fun extractLLVenueFilesFromFilesJsonObject(filesJsonObject: JsonObject?): LLVenueFiles? {
    val venueFiles = LLVenueFiles()
    filesJsonObject?.entrySet()?.forEach { (key, value) ->
        if (value.isJsonPrimitive) {
            venueFiles[key] = value.asString
        }
    }
    return if (venueFiles.isEmpty()) null else venueFiles
}
