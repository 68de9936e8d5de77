package com.rallazo.app.util;

/**
 * A view holder whose image can be cleared when the holder is recycled.
 */
public interface ImageClearable {

    void clearImage();
}
