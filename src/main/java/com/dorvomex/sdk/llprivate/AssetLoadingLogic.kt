/*
 * Loads a venue's JSON assets (venue data, POIs, navigation graph) from a cache under the app's
 * cache directory, keyed by account, venue and asset version, or downloads them and writes them
 * into that cache. Every asset path comes from fileForAssetKey, so the existence checks, loaders
 * and cache writers all agree on where a file lives. The "latest assets" functions pick the newest
 * cached asset version that has a venue-files record, and fall back to the network venue list when
 * there is none. They load the venue first because POI and nav parsing need its buildings and
 * queue types.
 */
package com.dorvomex.sdk.llprivate

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import com.google.gson.JsonParser
import com.dorvomex.sdk.llprotected.awaitVenueList
import com.dorvomex.sdk.llpublic.LLVenueFiles
import com.dorvomex.sdk.llpublic.LLVenueList
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Reads the nav JSON on the IO dispatcher, then parses nodes before edges because extractNavEdges
 * needs the node list; buildings feed node extraction and POIs feed edge extraction.
 */
suspend fun loadNavGraphAndMaybeCacheToDisk(
    venueID: String,
    assetVersion: String,
    venueFiles: LLVenueFiles,
    pois: List<POI>,
    buildings: List<Building>
): Pair<List<NavNode>, List<NavEdge>> {
    val json = withContext(Dispatchers.IO) {
        loadNavAndMaybeCacheToDisk(venueID, assetVersion, venueFiles)
    }

    //
    // Process json and return value
    //
    val navJsonObject = JsonParser.parseString(json).asJsonObject
    val navNodes = extractNavNodes(navJsonObject, buildings)
    val navEdges = extractNavEdges(navJsonObject, navNodes, pois)
    return Pair(navNodes, navEdges)
}

fun assetVersionHasLLVenueFiles(
    accountID: String,
    venueID: String,
    assetVersion: String
): Boolean {
    // The "android-venue-files" record is the marker loadNewestAssetVersionOnDisk uses to accept a
    // version directory; this check takes an explicit accountID instead of reading llConfig.
    return (fileForAssetKey(accountID, venueID, assetVersion, "android-venue-files", ".json").exists())
}

fun assetVersionHasAssetFiles(
    venueID: String,
    assetVersion: String
): Boolean {
    // Two fixed keys plus the three venue-scoped keys that loadVenue, loadPOIs and the nav loader
    // read.
    val suffixes = listOf(
        "theme",
        "style",
        keyNav(venueID),
        keyVenueData(venueID),
        keyPOIs(venueID)
    )
    val filesAllExist = allFilesExist(suffixes.map { suffix ->
        fileForAssetKey(venueID, assetVersion, suffix, ".json")
    })
    return filesAllExist
}

fun assetVersionHasMapFeatureCollectionFiles(
    venueID: String,
    assetVersion: String
): Boolean {
    // Needs the venue-files record already on disk, since loadCachedLLVenueFiles uses !!;
    // runBlocking holds the calling thread while loadVenue runs, and that may download and cache
    // venue data if it is missing.
    val llVenueFiles = loadCachedLLVenueFiles(venueID, assetVersion)
    // Helper vars
    val venue = runBlocking {
        loadVenue(venueID, assetVersion, llVenueFiles)
    }
    // For example, two buildings with 3 and 2 levels give 5 level IDs; adding the venue ID means 6
    // files are checked.
    val levelIDs: List<String> =
        venue.buildings.map { building: Building -> building.levels }.flatten()
            .map { level: Level -> level.id }

    // mapFeatureCollections for each of the levels and the venue itself
    val preCalculatedKeys: MutableList<String> = levelIDs.toMutableList()
    preCalculatedKeys.add(venueID)
    val filesAllExist = allFilesExist(preCalculatedKeys.map { key ->
        fileForAssetKey(venueID, assetVersion, key, ".json")
    })
    return filesAllExist
}

fun fileForAssetKey(venueID: String, assetVersion: String, key: String, extension: String): File {
    // Uses the configured account ID; the five-argument overload lets callers such as
    // loadNewestAssetVersionOnDisk pass one directly.
    return fileForAssetKey(llConfig().requireAccountID(), venueID, assetVersion, key, extension)
}

fun fileForAssetKey(accountID: String, venueID: String, assetVersion: String, key: String, extension: String): File {
    // The "v5" segment is fixed in every asset path, and the key goes through deriveDiskNameForKey
    // before it becomes the file name; partialPath is appended to the cache directory string with
    // no separator added here.
    val partialPath =
        venueAssetPath(accountID, venueID, assetVersion, "v5", deriveDiskNameForKey(venueID, key), extension, File.separatorChar)
    val path = "${llCacheDirForDorvoMex().toString()}${partialPath}"
    return File(path)
}

fun checkSpriteSheetOnDisk(venueID: String, assetVersion: String): Boolean {
    val fileNameWithoutExtension = spriteSheetFileNameWithoutExtension()
    // The sprite sheet counts as present only when one base name exists with every extension from
    // spriteSheetFileExtensions; those extensions already include the dot.
    val allExist =
        allFilesExist(spriteSheetFileExtensions().map { spriteSheetFileExtensionWithDot: String ->
            fileForAssetKey(venueID, assetVersion, fileNameWithoutExtension, spriteSheetFileExtensionWithDot)
        })
    return allExist
}

suspend fun loadNavAndMaybeCacheToDisk(
    venueID: String,
    assetVersion: String,
    files: LLVenueFiles
): String {
    // Same cache-first loader as the other assets, with the venue's nav key.
    return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, keyNav(venueID), files)
}

suspend fun loadPOIsAndMaybeCacheToDisk(
    venueID: String,
    assetVersion: String,
    files: LLVenueFiles
): String {
    return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, keyPOIs(venueID), files)
}

suspend fun loadJSONAssetKeyAndMaybeCacheToDisk(
    venueID: String,
    assetVersion: String,
    key: String,
    files: LLVenueFiles
): String {
    return loadJSONAssetKeyAndMaybeCacheToDisk(llConfig().requireAccountID(), venueID, assetVersion, key, files)
}

suspend fun loadJSONAssetKeyAndMaybeCacheToDisk(
    accountID: String,
    venueID: String,
    assetVersion: String,
    key: String,
    venueFiles: LLVenueFiles
): String {
    // Cache-first: an existing file is returned with no staleness check, because the asset version
    // is part of the path and a new version maps to a new file. A download writes the body to that
    // file and returns the same string, so the next call reads from disk. The disk read runs on
    // the caller's dispatcher, which is why loadPOIs and the nav loader wrap calls in
    // Dispatchers.IO.
    var json: String
    val file = fileForAssetKey(accountID, venueID, assetVersion, key, ".json")
    if (file.exists()) {
        //
        // Load file from disk
        //
        json = loadJSONStringFromFile(file)
    } else {
        //
        // Download asset from remote and cache it
        //
        json = withContext(Dispatchers.IO) {
            val body = llPrivateDI().assetKeyDownloader.downloadAssetKey(venueID, key, venueFiles)
            val downloadedJSON = inputStreamToString(body.byteStream())

            //
            // Cache asset on disk
            //
            writeStringToDisk(file, downloadedJSON)
            downloadedJSON
        }
    }
    return json
}

suspend fun loadVenue(venueID: String, assetVersion: String, files: LLVenueFiles): Venue {
    val venueDataKey = keyVenueData(venueID)
    // Parses the venue data once; each extractor below reads from the same JSON object.
    val venueDataJSON = loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, venueDataKey, files)
    val venueDataJSONObject = JsonParser.parseString(venueDataJSON).asJsonObject
    val venueName = extractVenueName(venueID, venueDataJSONObject)
    val airportCode = extractAirportCode(venueID, venueDataJSONObject)
    val venueScopedKioskRequired = extractVenueDetails(venueID, venueDataJSONObject)
    val venueCategory = extractVenueCategory(venueID, venueDataJSONObject)
    val venueCenterAsLatLng = determineVenueCenterAsLatLng(venueID, venueDataJSONObject)
    val venueRadius = determineVenueRadius(venueID, venueDataJSONObject)
    val defaultOrdinal = determineDefaultOrdinal(venueID, venueDataJSONObject)
    val queueTypes = determineQueueTypes(venueID, venueDataJSONObject)
    val enableGrabOn = extractEnableGrab(venueID, venueDataJSONObject)
    val buildings = extractBuildings(venueID, venueDataJSONObject)
    val hasDynamicPOIs = determineHasDynamicPOIs(venueID, venueDataJSONObject)
    val hasDynamicSecurityWaitTimePOIs = determineHasDynamicSecurityWaitTimePOIs(venueID, venueDataJSONObject)

    // Carries files and assetVersion so later POI or nav loads can reuse the same cache location.
    return Venue(
        venueID,
        files,
        venueName,
        airportCode,
        venueScopedKioskRequired,
        assetVersion,
        venueCategory,
        venueCenterAsLatLng,
        venueRadius,
        defaultOrdinal,
        queueTypes,
        enableGrabOn,
        buildings,
        hasDynamicPOIs,
        hasDynamicSecurityWaitTimePOIs
    )
}

private suspend fun getLatestLLVenueFiles(venueID: String): LLVenueFiles {
    // The newest version on disk wins; the network venue list is consulted only when no cached
    // version has a venue-files record, and getValue throws if venueID is absent from that list.
    val newestAssetVersionOnDisk = loadNewestAssetVersionOnDisk(llConfig().requireAccountID(), venueID)
    return if (null != newestAssetVersionOnDisk) {
        loadCachedLLVenueFiles(venueID, newestAssetVersionOnDisk)
    } else {
        val venueList = awaitVenueList() // retrieve from network if not obtained from disk
        venueList.getValue(venueID).files
    }
}

private suspend fun getLatestAssetVersion(venueID: String): String {
    // Makes the same disk-or-network choice as getLatestLLVenueFiles, but separately, so each call
    // scans the directory again.
    val newestAssetVersionOnDisk = loadNewestAssetVersionOnDisk(llConfig().requireAccountID(), venueID)
    return if (null != newestAssetVersionOnDisk) {
        newestAssetVersionOnDisk
    } else {
        val venueList = awaitVenueList() // retrieve from network if not obtained from disk
        venueList.getValue(venueID).assetVersion
    }
}

suspend fun getVenueForLatestAssets(venueID: String): Venue {
    val assetVersionName = getLatestAssetVersion(venueID)
    val llVenueFiles = getLatestLLVenueFiles(venueID)
    val venue = loadVenue(venueID, assetVersionName, llVenueFiles)
    return venue
}

suspend fun getNavGraphForLatestAssets(venueID: String, pois: List<POI>): Pair<List<NavNode>, List<NavEdge>> {
    val assetVersionName = getLatestAssetVersion(venueID)
    val llVenueFiles = getLatestLLVenueFiles(venueID)
    // getVenueForLatestAssets repeats both lookups itself; the venue is loaded only for its
    // buildings.
    val venue = getVenueForLatestAssets(venueID)
    val pair = loadNavGraphAndMaybeCacheToDisk(venueID, assetVersionName, llVenueFiles, pois, venue.buildings)
    return pair
}

suspend fun getPOIsForLatestAssets(venueID: String): List<POI> {
    val assetVersionName = getLatestAssetVersion(venueID)
    val llVenueFiles = getLatestLLVenueFiles(venueID)
    val venue = getVenueForLatestAssets(venueID)
    // POI text is parsed for the device's default locale.
    val pois = loadPOIs(venueID, assetVersionName, venue.buildings, venue.queueTypes, llVenueFiles, Locale.getDefault())
    return pois
}

fun cacheLLVenueFiles(venueID: String, assetVersion: String, venueFiles: LLVenueFiles) {
    // Writes the path that assetVersionHasLLVenueFiles checks and loadCachedLLVenueFiles reads;
    // this write is what makes the version eligible in loadNewestAssetVersionOnDisk.
    val filesFile = fileForAssetKey(venueID, assetVersion, "android-venue-files", ".json")
    val venueFilesJSONString = venueFilesObjToJSON(venueFiles)
    writeStringToDisk(filesFile, venueFilesJSONString)
}

suspend fun loadPOIs(venueID: String, assetVersion: String, buildings: List<Building>, queueTypes: List<QueueType>, venueFiles: LLVenueFiles, languageLocale: Locale): List<POI> {
    val poisJSON = withContext(Dispatchers.IO) {
        loadPOIsAndMaybeCacheToDisk(venueID, assetVersion, venueFiles)
    }
    val poisJSONObject = JsonParser.parseString(poisJSON).asJsonObject
    val pois = extractPOIs(buildings, poisJSONObject, languageLocale, queueTypes)
    return pois
}

fun loadCachedLLVenueFiles(venueID: String, assetVersion: String): LLVenueFiles {
    val jsonStringFromFile = loadJSONStringFromFile(fileForAssetKey(venueID, assetVersion, "android-venue-files", ".json"))
    val filesJsonObject = JsonParser.parseString(jsonStringFromFile).asJsonObject
    val llVenueFiles = extractLLVenueFilesFromFilesJsonObject(filesJsonObject)
    // Throws NullPointerException if extraction returns null.
    return llVenueFiles!!
}

fun cacheVenueListToDisk(venueList: LLVenueList) {
    val file = fileForVenueList()
    val venueListJSON = venueListObjToJSON(venueList)
    Log.d("dorvomex", "Caching fileForVenueList |${file}|")
    writeStringToDisk(file, venueListJSON)
}

fun fileForVenueList(): File {
    // The venue list is cached once per account, not per venue or asset version.
    val fileName = venueListPath(llConfig().requireAccountID(), File.separatorChar)
    val path = "${llCacheDirForDorvoMex().toString()}${fileName}"
    return File(path)
}

fun loadNewestAssetVersionOnDisk(accountID: String, venueID: String): String? {
    var newestAssetVersion: String? = null
    // File.list returns null when the directory is missing or is not a directory, which leaves the
    // result null; entry order is not guaranteed, hence the comparison.
    val returnedFiles = getAssetVersionsDir(accountID, venueID).list()

    if (null != returnedFiles) {
        for (eachFile in returnedFiles) {
            // True while no version has been chosen yet; if an early entry lacks venue files, the
            // next entry is still accepted unconditionally.
            val newestNotNull = (null == newestAssetVersion)
            val eachGreaterThanNewest =
                if (null != newestAssetVersion) {
                    parseAssetVersion(eachFile) > parseAssetVersion(newestAssetVersion)
                } else {
                    false
                }
            val computedValue = (newestNotNull || eachGreaterThanNewest)
            val hasLLVenueFiles = assetVersionHasLLVenueFiles(accountID, venueID, eachFile)

            // A version replaces the current choice only if it ranks higher and has venue files;
            // for example, if parseAssetVersion ranks entries 3 < 5 < 7 and all have records,
            // scanning 3, 7, 5 keeps 7.
            if (computedValue && hasLLVenueFiles) {
                newestAssetVersion = eachFile
            }
        }
    }
    return newestAssetVersion
}

fun llCacheDirForDorvoMex(): File {
    // java.io.File resolves a child with a leading separator against the parent, giving
    // <cacheDir>/dorvomex.
    return File(llConfig().requireApplicationContext().cacheDir, "${File.separator}dorvomex")
}

//
// Utils
//
fun readAssetFromAssetsDirectoryAsString(context: Context,
                                         assetFileNameWithPathInAssetsDirectory: String): String {
    // use closes the stream even when reading throws; AssetManager.open throws an IOException if
    // the asset is missing.
    val text = context.assets.open(assetFileNameWithPathInAssetsDirectory).bufferedReader().use{
        it.readText()
    }
    return text
}

@Throws(IOException::class)
fun readAssetFromAssetsDirectoryAsBitmapDrawable(context: Context, assetFileNameWithPathInAssetsDirectory: String): BitmapDrawable {
    // The drawable is built from the whole stream before use closes it; @Throws exposes the
    // IOException from open to Java callers.
    return context.assets.open(assetFileNameWithPathInAssetsDirectory).buffered().use{ bis: BufferedInputStream ->
        val bitmapDrawable = BitmapDrawable(context.resources, bis)
        bitmapDrawable
    }
}
