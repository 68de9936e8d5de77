// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the default downloader of a venue's asset keys.
package com.dorvomex.sdk.llprivate;

public class KeyListDownloaderImpl implements KeyListDownloader {
}
