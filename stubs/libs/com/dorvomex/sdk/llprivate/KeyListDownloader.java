// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): downloads the list of a venue's asset keys.
package com.dorvomex.sdk.llprivate;

public interface KeyListDownloader {
}
