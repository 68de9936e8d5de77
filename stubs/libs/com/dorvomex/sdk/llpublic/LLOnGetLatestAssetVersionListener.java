// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): receives a venue's latest asset version, or why it could not be had.
package com.dorvomex.sdk.llpublic;

public interface LLOnGetLatestAssetVersionListener {
    void successCallback(String assetVersion);

    void failureCallback(Throwable throwable);
}
