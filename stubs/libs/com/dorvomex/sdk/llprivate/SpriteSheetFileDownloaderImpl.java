// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the default downloader of a venue's map sprite sheet.
package com.dorvomex.sdk.llprivate;

public class SpriteSheetFileDownloaderImpl implements SpriteSheetFileDownloader {
}
