// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): downloads a venue's map sprite sheet.
package com.dorvomex.sdk.llprivate;

public interface SpriteSheetFileDownloader {
}
