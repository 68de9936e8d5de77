// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): one venue of the venue list: its current asset
// version and where that version's files are.
package com.dorvomex.sdk.llpublic;

public class LLVenueListEntry {
    private final String assetVersion;
    private final LLVenueFiles files;

    public LLVenueListEntry(String assetVersion, LLVenueFiles files) {
        this.assetVersion = assetVersion;
        this.files = files;
    }

    public String getAssetVersion() {
        return assetVersion;
    }

    public LLVenueFiles getFiles() {
        return files;
    }
}
