// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): fetching the account's venue list from the SDK's server, keeping a
// copy on disk, and the venue list's JSON form:
// { "<venue id>": { "version": "<asset version>", "files": { "<asset key>": "<url>", ... } }, ... }
package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLVenueList
import com.dorvomex.sdk.llpublic.LLVenueListEntry
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Base URL of the SDK's REST server (the host its analytics settings come from too); the setting
 * "ll_rest_base_url" (a system property) points it elsewhere, such as at the API stand-in.
 */
val LL_REST_BASE_URL: String get() = System.getProperty("ll_rest_base_url") ?: "https://rest.sdk-vendor.example/v3/"

suspend fun downloadVenueList(): LLVenueList = withContext(Dispatchers.IO) {
    val url = "${LL_REST_BASE_URL}venueList/${llConfig().requireAccountID()}"
    val body = try {
        configureRetrofit(LL_REST_BASE_URL).build().create(VenueAssetsService::class.java).downloadFromURL(url)
    } catch (t: Throwable) {
        throw LLException("Could not download venue list |$url|", t)
    }
    venueListFromJSON(inputStreamToString(body.byteStream()))
}

/**
 * A fresh list is cached on disk; when the download fails, the cached list is used if there is
 * one, else the failure goes to the caller.
 */
suspend fun downloadVenueListAndCacheToDisk(): LLVenueList {
    return try {
        downloadVenueList().also { cacheVenueListToDisk(it) }
    } catch (t: Throwable) {
        val file = fileForVenueList()
        if (!file.exists()) {
            throw t
        }
        llLogWarning(t)
        venueListFromJSON(loadJSONStringFromFile(file))
    }
}

fun venueListPath(accountID: String, separator: Char): String = "$separator$accountID${separator}venueList.json"

fun venueListObjToJSON(venueList: LLVenueList): String {
    val json = JSONObject()
    venueList.forEach { (venueID, entry) ->
        json.put(venueID, JSONObject().put("version", entry.assetVersion).put("files", JSONObject(entry.files as Map<*, *>)))
    }
    return json.toString()
}

fun venueListFromJSON(json: String): LLVenueList {
    val venueList = LLVenueList()
    JsonParser.parseString(json).asJsonObject.entrySet().forEach { (venueID, element) ->
        val entry = element.asJsonObject
        val files = extractLLVenueFilesFromFilesJsonObject(entry.getAsJsonObject("files"))
            ?: throw LLException("Venue |$venueID| of the venue list has no files")
        venueList[venueIDToLowerCase(venueID)] = LLVenueListEntry(entry.get("version").asString, files)
    }
    return venueList
}
