/*
 * Binds the no-images header's title, message and crossed-photo icon by ID, and throws at bind
 * time if any is missing or has another type. unbind sets all three fields to null and may run
 * only once.
 */
package com.rallazo.app.ui.lounge_details.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class UserImagesNoCybeliaImagesViewHeader_ViewBinding implements Unbinder {
  private UserImagesNoCybeliaImagesViewHeader target;

  public UserImagesNoCybeliaImagesViewHeader_ViewBinding(UserImagesNoCybeliaImagesViewHeader target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.user_images_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.user_images_message, "field 'subTitle'", TextView.class);
    // The icon must be an ImageView, because the holder posts its positioning task on it and
    // changes its margins.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.crossed_photo_icon, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserImagesNoCybeliaImagesViewHeader target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.imageView = null;
  }
}
