/*
 * Reports load outcomes. GlideImageLoader's listener adapter hands each return value back to
 * Glide.
 */
package imageloader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

/**
 * Callback for image loaded event.
 */
public interface ImageListener {

  boolean handleResourceReady(Drawable resource, Target<Drawable> target);

  boolean handleLoadFailed();
}
