/*
 * Binds the header holder's title and subtitle by ID, throwing at bind time if either is absent,
 * and sets both to null on unbind.
 */
package com.rallazo.app.ui.lounge_details.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class UserImagesHeaderViewHolder_ViewBinding implements Unbinder {
  private UserImagesHeaderViewHolder target;

  public UserImagesHeaderViewHolder_ViewBinding(UserImagesHeaderViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.user_images_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.user_images_message, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserImagesHeaderViewHolder target = this.target;
    // A repeated unbind throws because the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
  }
}
