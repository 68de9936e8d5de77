package imageloader;

/**
 * Callback for an image load; a hook not overridden leaves the outcome to Glide.
 */
public interface ImageLoadCallback {

  /**
   * Return true to stop Glide from setting the error on the target.
   */
  default boolean onLoadFailed() {
    return false;
  }
}
