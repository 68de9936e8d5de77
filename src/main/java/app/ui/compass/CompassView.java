/*
 * Shows a map compass image rotated to the map bearing. When autoHide is on, it fades the compass
 * out once the bearing is within a degree of north. setBearing drives the view: off north it shows
 * the compass at full opacity and rotates it, and near north it schedules run after a delay. run
 * then animates the alpha to zero and hides the view. The view starts disabled, and bearings take
 * effect only once it is enabled.
 */
package app.ui.compass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.ViewCompat;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * A view that shows a compass pointing north.
 * <p>
 * Fades out then hides if the map is heading north up.
 * Set autoHide to false to prevent it from fading out.
 * </p>
 */
public final class CompassView extends ImageView implements Runnable {

  private static final long ANIMATION_TIME = 500L;
  private static final long DELAY_TIME = 500L;

  private float bearing = 0;
  private ViewPropertyAnimatorCompat animator;
  private boolean autoHide = true;
  private boolean pendingReset = false;
  private MapboxMap.OnCompassAnimationListener resetListener;

  public CompassView(@NonNull Context context) {
    super(context);
    init(context);
  }

  private void init(@NonNull Context context) {
    setEnabled(false);
    final float density = context.getResources().getDisplayMetrics().density;
    // A 48 dp square; for example, a density of 2.0 gives 96 pixels per side.
    final int size = (int) (density * 48.0f);
    setLayoutParams(new ViewGroup.LayoutParams(size, size));
  }

  private void notifyReset() {
    // Requires resetListener to be set whenever pendingReset is true. The flag stays set until
    // setPendingReset(false) is called.
    if (pendingReset) {
      resetListener.onCompassAnimationFinished();
    }
  }

  public void cancelAnimation() {
    if (animator != null) {
      animator.cancel();
    }
    // A null animator means no fade is running, which setBearing checks before scheduling another
    // fade.
    animator = null;
  }

  /**
   * Sets the compass bearing.
   *
   * @param bearing the bearing the compass is pointing.
   */
  public void setBearing(double bearing) {
    // The bearing is stored before the enabled check so that setEnabled(true) can apply it later.
    this.bearing = (float) bearing;
    if (!isEnabled()) {
      return;
    }

    if (!isFadingOut()) {
      cancelAnimation();
      setAlpha(1.0f);
      setVisibility(VISIBLE);
      notifyReset();
      setRotation(this.bearing);
    } else if ((getVisibility() != View.INVISIBLE) && animator == null) {
      postDelayed(this, DELAY_TIME);
    }
  }

  @Override
  public void run() {
    // Checked again because the bearing may have moved off north during the delay. The listener
    // must be set here.
    if (isFadingOut()) {
      resetListener.onCompassAnimation();
      cancelAnimation();
      // A hardware layer is used during the fade and dropped again when the fade ends.
      setLayerType(View.LAYER_TYPE_HARDWARE, null);

      animator = ViewCompat.animate(this)
              .alpha(0.0f)
              .setDuration(ANIMATION_TIME);
      animator.setListener(new ViewPropertyAnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(View view) {
          setLayerType(View.LAYER_TYPE_NONE, null);
          setVisibility(View.INVISIBLE);
          cancelAnimation();
        }
      });
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Enabling while the fade condition holds takes the else branch, which hides the view at once
    // with no animation.
    if (enabled && !isFadingOut()) {
      cancelAnimation();
      setAlpha(1.0f);
      setVisibility(VISIBLE);
      setBearing(bearing);
    } else {
      cancelAnimation();
      setAlpha(0.0f);
      setVisibility(INVISIBLE);
    }
  }

  public void setAutoHide(boolean autoHide) {
    this.autoHide = autoHide;
  }

  public void setResetListener(MapboxMap.OnCompassAnimationListener resetListener) {
    this.resetListener = resetListener;
  }

  public void setPendingReset(boolean pending) {
    pendingReset = pending;
  }

  public boolean isNorth() {
    // Within one degree of 0 or 360 either way: 0.5, 359.5 and -0.5 all count as north, while 2
    // does not.
    return (Math.abs(bearing) >= 359) || (Math.abs(bearing) <= 1);
  }

  public boolean isAutoHide() {
    return autoHide;
  }

  public boolean isFadingOut() {
    // With autoHide false, the compass never fades and stays visible at north.
    return autoHide && isNorth();
  }

  @NonNull
  public Drawable getCompassImage() {
    return getDrawable();
  }

  public void setCompassImage(@NonNull Drawable compassDrawable) {
    setImageDrawable(compassDrawable);
  }
}
