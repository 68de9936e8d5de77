/*
 * Downloads a venue's asset key through Retrofit, using the URL's stripped base as the service
 * root and the full URL for the request.
 */
package com.dorvomex.sdk.llprivate

import android.util.Log
import com.dorvomex.sdk.llpublic.LLVenueFiles
import okhttp3.ResponseBody
import kotlin.coroutines.cancellation.CancellationException

class AssetKeyDownloaderImpl: AssetKeyDownloader {
    override suspend fun downloadAssetKey(venueID:String, assetVersion: String, llVenueFiles: LLVenueFiles): ResponseBody {
        val assetKeyURL = assetKeyURL(venueID, assetVersion, llVenueFiles)
        try {
            val venueAssetsService = configureRetrofit(stripPathOffOfURL(assetKeyURL))
                .build()
                .create(VenueAssetsService::class.java)
            Log.d("dorvomex", "Downloading asset key |$assetKeyURL|")
            return venueAssetsService.downloadFromURL(assetKeyURL)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            throw LLException("Could not download asset |$assetKeyURL|", t)
        }
    }
}
