/*
 * Loads images into ImageView targets through Glide. Every URL-based entry point funnels into
 * loadInto, which first looks for a bundled raw resource matching the URL and loads that resource
 * id when one resolves, and otherwise loads the URL. Options default to a fresh RequestOptions. A
 * listener adapter forwards Glide's ready and failed events to an ImageListener. Resource-id loads
 * skip the lookup and the listener, and clear cancels whatever is bound to a view. One
 * RequestManager, created from the constructor's Context, serves all calls.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import app.device.FileResourceNameProvider;
import app.device.RawResourceResolver;

public class GlideImageLoader implements ImageLoader {

  /**
   * Used by loadInto to resolve raw resource ids for URLs.
   */
  private final Context context;
  private final RequestManager requestManager;

  public GlideImageLoader(Context context) {
    this.context = context;
    // Glide.with binds the manager to the given Context's scope. It is created once and reused by
    // every load and clear.
    this.requestManager = Glide.with(context);
  }

  private ViewTarget<ImageView, Drawable> loadInto(
          final String url,
          final ImageView target,
          @Nullable RequestOptions requestOptions,
          final ImageListener listener) {

    // The URL is handed to the resource-name provider so that a bundled raw resource can stand in
    // for it. buildRequest treats a resolved id of 0 as no match and falls back to the URL.
    FileResourceNameProvider fileResourceNameProvider = new FileResourceNameProvider(url);
    int id = RawResourceResolver.resolveRawResourceId(context, fileResourceNameProvider);
    // Options are applied before the listener is attached, and into() starts the request, binds it
    // to the view and returns its ViewTarget.
    return buildRequest(url, id)
            .apply(defaultOptions(requestOptions))
            .listener(createListener(listener))
            .into(target);
  }

  private RequestOptions defaultOptions(@Nullable RequestOptions requestOptions) {
    // Null options become an empty RequestOptions, so apply() always receives an object.
    return requestOptions == null ? new RequestOptions() : requestOptions;
  }

  @NonNull
  private RequestBuilder<Drawable> buildRequest(String url, int id) {
    // An id of 0 loads the URL string. Any non-zero id resolved for the URL loads the bundled
    // resource instead, and the URL is not fetched.
    return id == 0 ? requestManager.load(url) : requestManager.load(id);
  }

  /**
   * Adapts Glide's RequestListener to ImageListener, dropping the model, the data source and the
   * first-resource flag.
   */
  private RequestListener<Drawable> createListener(final ImageListener listener) {
    return new RequestListener<Drawable>() {
      @Override
      public boolean onResourceReady(
              Drawable resource,
              Object model,
              Target<Drawable> target,
              DataSource dataSource,
              boolean isFirstResource) {
        // The boolean goes back to Glide unchanged. By Glide's contract, true means the event was
        // handled, and Glide then does not set the resource on the target itself.
        return listener.handleResourceReady(resource, target);
      }

      @Override
      public boolean onLoadFailed(
              GlideException error,
              Object model,
              Target<Drawable> target,
              boolean isFirstResource) {
        // Failures follow the same contract. The GlideException is not forwarded, so listeners
        // only learn that loading failed.
        return listener.handleLoadFailed();
      }
    };
  }

  @Override
  public ViewTarget<ImageView, Drawable> loadUrlWithListener(
          final String url,
          final ImageView target,
          RequestOptions requestOptions,
          final ImageListener listener) {
    // Public entry point to loadInto with a listener supplied by the caller.
    return loadInto(url, target, requestOptions, listener);
  }

  @Override
  public ViewTarget<ImageView, Drawable> loadUrl(
          final String url,
          final ImageView target,
          RequestOptions requestOptions) {
    // NoOpListener returns false for both events, so Glide handles success and failure on the
    // target as usual.
    return loadInto(url, target, requestOptions, new NoOpListener());
  }

  @Override
  public ViewTarget<ImageView, Drawable> loadResId(int resId, ImageView target, RequestOptions options) {
    // Loads the resource id directly, with no raw-resource lookup and no listener involved.
    return requestManager
            .load(resId)
            .apply(defaultOptions(options))
            .into(target);
  }

  @Override
  public ViewTarget<ImageView, Drawable> load(
          String url,
          ImageView target,
          RequestOptions options,
          final ImageLoadCallback callback) {
    // Wraps the callback so that only failures are reported. Success returns false so Glide still
    // shows the image, and the callback's result on failure decides whether Glide applies its own
    // error handling.
    return loadInto(url, target, options, new ImageListener() {
      @Override
      public boolean handleResourceReady(Drawable resource, Target<Drawable> target) {
        return false;
      }

      @Override
      public boolean handleLoadFailed() {
        return callback.onLoadFailed();
      }
    });
  }

  @Override
  public ViewTarget<ImageView, Drawable> load(String url, ImageView target, ImageLoadCallback callback) {
    // Passing null options lets defaultOptions substitute an empty RequestOptions.
    return load(url, target, null, callback);
  }

  @Override
  public void clear(ImageView target) {
    // Cancels any pending request for the view and frees its resource, using the same
    // RequestManager that started it.
    requestManager.clear(target);
  }

  /**
   * Listener that consumes neither event, so Glide applies its default behaviour for both
   * outcomes.
   */
  static class NoOpListener implements ImageListener {

    @Override
    public boolean handleResourceReady(Drawable resource, Target<Drawable> target) {
      return false;
    }

    @Override
    public boolean handleLoadFailed() {
      return false;
    }
  }
}
