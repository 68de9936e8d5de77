// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): downloads one asset key (venue data, POIs, nav graph...) of a venue
// from the URL the venue's files name for it.
package com.dorvomex.sdk.llprivate;

import com.dorvomex.sdk.llpublic.LLVenueFiles;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

public interface AssetKeyDownloader {
    Object downloadAssetKey(String venueID, String assetKey, LLVenueFiles llVenueFiles, Continuation<? super ResponseBody> continuation);
}
