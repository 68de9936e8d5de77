package com.dorvomex.sdk.llpublic

import com.dorvomex.sdk.llprivate.VenueListDownloader
import com.dorvomex.sdk.llprivate.assetVersionHasAssetFiles
import com.dorvomex.sdk.llprivate.assetVersionHasLLVenueFiles
import com.dorvomex.sdk.llprivate.assetVersionHasMapFeatureCollectionFiles
import com.dorvomex.sdk.llprivate.checkSpriteSheetOnDisk
import com.dorvomex.sdk.llprivate.llConfig
import com.dorvomex.sdk.llprivate.llPrivateDI
import com.dorvomex.sdk.llprivate.loadCachedLLVenueFiles
import com.dorvomex.sdk.llprivate.loadNewestAssetVersionOnDisk
import com.dorvomex.sdk.llprivate.loadVenue
import com.dorvomex.sdk.llprivate.venueIDToLowerCase
import kotlinx.coroutines.runBlocking

/**
 * The callback methods wrap their suspend versions in runBlocking, so they block the calling
 * thread and fire the callback before returning.
 */
class LLVenueDatabase {

    // """
    // Get the asset version for a venue ID
    //
    // @param venueID: Venue ID
    // @return: Asset version
    // """
    fun getLatestAssetVersion(venueID: String, callback: LLOnGetLatestAssetVersionListener) {
        try {
            val venueIDAsLowerCase = venueIDToLowerCase(venueID)
            runBlocking {
                // This builds its own VenueListDownloader, whereas getVenueList() uses the
                // retriever from llPrivateDI().
                val newVenueListRetriever = VenueListDownloader()
                val venueList = newVenueListRetriever.retrieveVenueList()
                try {
                    // getValue throws for an unknown venue ID, and the inner catch turns that into
                    // failureCallback.
                    val venue = venueList.getValue(venueIDAsLowerCase)
                    callback.successCallback(venue.assetVersion)
                } catch (throwable: Throwable) {
                    callback.failureCallback(throwable)
                }
            }
        } catch (throwable: Throwable) {
            callback.failureCallback(throwable)
        }
    }

    // """
    // Get the details of a venue, using the newest asset version on disk if there is one,
    // else the asset version from the venue list.
    //
    // @param venueID: Venue ID
    // @return: Venue details
    // """
    fun getVenueDetails(venueID: String, callback: LLOnGetVenueDetailsCallback) {
        try {
            val venueIDAsLowerCase = venueIDToLowerCase(venueID)
            // An asset version already on disk wins, so the venue list is fetched only when
            // nothing is cached and a newer remote version is not picked up here.
            val newestAssetVersionOnDisk = loadNewestAssetVersionOnDisk(llConfig().requireAccountID(), venueIDAsLowerCase)
            if (newestAssetVersionOnDisk != null) {
                val files = loadCachedLLVenueFiles(venueIDAsLowerCase, newestAssetVersionOnDisk)
                getVenueDetailsForAssetVersion(
                    venueIDAsLowerCase,
                    newestAssetVersionOnDisk,
                    files,
                    callback
                )
            } else {
                getVenueList(object : LLOnGetVenueListCallback {
                    override fun successCallback(venueList: LLVenueList) {
                        // An unknown ID throws here. getVenueList() catches that and routes it
                        // through the failureCallback below to the caller.
                        val venue = venueList.getValue(venueIDAsLowerCase)
                        val assetVersion = venue.assetVersion
                        val files = venue.files
                        getVenueDetailsForAssetVersion(
                            venueIDAsLowerCase,
                            assetVersion,
                            files,
                            callback
                        )
                    }

                    override fun failureCallback(throwable: Throwable) {
                        callback.failureCallback(throwable)
                    }
                })
            }
        } catch (throwable: Throwable) {
            callback.failureCallback(throwable)
        }
    }

    // """
    // Get the list of all the venues.
    //
    // @return: Venue list
    // """
    fun getVenueList(callback: LLOnGetVenueListCallback) {
        // A throw from successCallback is caught too, so the callback can get failureCallback
        // after successCallback.
        try {
            runBlocking {
                try {
                    val llVenueList = getVenueList()
                    callback.successCallback(llVenueList)
                } catch (throwable: Throwable) {
                    callback.failureCallback(throwable)
                }
            }
        } catch (throwable: Throwable) {
            callback.failureCallback(throwable)
        }
    }

    // """
    // Get whether the the latest version of a venue is available on the Android device.
    //
    // @param venueID: Venue ID
    // @return: True if the the venue is available on the device
    // """
    fun isVenueAvailableOnDevice(venueID: String, callback: LLIsVenueAvailableOnDeviceCallback) {
        try {
            val venueIDAsLowerCase = venueIDToLowerCase(venueID)
            getVenueList(object : LLOnGetVenueListCallback {
                override fun successCallback(venueList: LLVenueList) {
                    // The nullable lookup makes an unknown venue report false rather than fail,
                    // unlike getVenueDetails.
                    val venue = venueList[venueIDAsLowerCase]
                    if (venue != null) {
                        isVersionOfVenueAvailableOnDevice(venueIDAsLowerCase, venue.assetVersion, callback)
                    } else {
                        callback.successCallback(false)
                    }
                }

                override fun failureCallback(throwable: Throwable) {
                    callback.failureCallback(throwable)
                }
            })
        } catch (throwable: Throwable) {
            callback.failureCallback(throwable)
        }
    }

    // """
    // Get whether a version of a given venue is available on the Android Android device.
    //
    // @param venueID: Venue ID
    // @param assetVersion: The version of the asset to be loaded
    // @return: True if the version of the venue is available on the device
    // """
    fun isVersionOfVenueAvailableOnDevice(venueID: String, assetVersion: String, callback: LLIsVenueAvailableOnDeviceCallback) {
        try {
            runBlocking {
                try {
                    val available = isVersionOfVenueAvailableOnDevice(venueID, assetVersion)
                    callback.successCallback(available)
                } catch (throwable: Throwable) {
                    callback.failureCallback(throwable)
                }
            }
        } catch (throwable: Throwable) {
            callback.failureCallback(throwable)
        }
    }

    suspend fun getVenueList(): LLVenueList {
        val llVenueList: LLVenueList =
            llPrivateDI().venueListRetriever.retrieveVenueList()
        return llVenueList
    }

    /**
     * An ID missing from the venue list means not available, so it returns false.
     */
    suspend fun isVenueAvailableOnDevice(venueID: String): Boolean {
        val venueIDAsLowerCase = venueIDToLowerCase(venueID)
        val venue = getVenueList()[venueIDAsLowerCase]
        if (venue != null) {
            return isVersionOfVenueAvailableOnDevice(venueIDAsLowerCase, venue.assetVersion)
        }
        return false
    }

    /**
     * The ID is lowercased again, so callers may pass any case.
     */
    suspend fun isVersionOfVenueAvailableOnDevice(venueID: String, assetVersion: String): Boolean {
        val venueIDAsLowerCase = venueIDToLowerCase(venueID)
        // The checks run cheapest-first and stop at the first missing piece. Only this one needs
        // the account ID, and requireAccountID() throws rather than returning false.
        if (!assetVersionHasLLVenueFiles(llConfig().requireAccountID(), venueIDAsLowerCase, assetVersion)) {
            return false
        }
        if (!assetVersionHasAssetFiles(venueIDAsLowerCase, assetVersion)) {
            return false
        }
        if (
            !assetVersionHasMapFeatureCollectionFiles(
                venueIDAsLowerCase,
                assetVersion
            )
        ) {
            return false
        }
        return checkSpriteSheetOnDisk(venueIDAsLowerCase, assetVersion)
    }

    /**
     * There is no catch here, so loadVenue errors reach the caller's try, and the caller's thread
     * is blocked until the venue loads.
     */
    private fun getVenueDetailsForAssetVersion(venueID: String, assetVersion: String, files: LLVenueFiles, callback: LLOnGetVenueDetailsCallback) {
        // todo: dear caller, please call me from a background thread
        runBlocking {
            val venue = loadVenue(venueID, assetVersion, files)
            callback.successCallback(LLVenue(venue))
        }
    }

}
