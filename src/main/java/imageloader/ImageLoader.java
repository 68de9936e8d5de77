package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * Loader for image of given uri.
 */
public interface ImageLoader {

  /**
   * @param url image resource reference.
   * @param target view to bind image.
   * @return target view with loaded image.
   */
  ViewTarget<ImageView, Drawable> loadUrl(
          String url,
          ImageView target,
          RequestOptions options);

  /**
   * Loads by resource id directly, with no listener attached.
   */
  ViewTarget<ImageView, Drawable> loadResId(
          int resId,
          ImageView target,
          RequestOptions options);

  /**
   * @param url image resource reference.
   * @param target view to bind image.
   * @param listener image loading callbacks.
   * @return target view with loaded image.
   */
  ViewTarget<ImageView, Drawable> loadUrlWithListener(
          final String url,
          final ImageView target,
          RequestOptions requestOptions,
          final ImageListener listener);

  ViewTarget<ImageView, Drawable> load(
          String url,
          ImageView target,
          RequestOptions options,
          ImageLoadCallback callback);

  ViewTarget<ImageView, Drawable> load(String url, ImageView target, ImageLoadCallback callback);

  /**
   * Cancels a pending load into target and frees its resource.
   */
  void clear(ImageView target);

  class Factory {

    /**
     * Builds a new Glide-backed loader bound to the given context on every call.
     */
    public static ImageLoader create(Context context) {
      return new GlideImageLoader(context);
    }
  }
}
