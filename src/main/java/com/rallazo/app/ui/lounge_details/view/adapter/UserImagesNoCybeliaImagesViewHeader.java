/*
 * Holds a list header row shown when there are no images, with a title, a message and a
 * crossed-photo icon. bind sets the texts and then, after layout, places the icon vertically
 * between a top boundary and the bottom button height using screen positions. The boundary is the
 * bottom of the message when any text is shown, or the top of the icon's parent when both texts
 * are empty and hidden.
 */
package com.rallazo.app.ui.lounge_details.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo3.R;

class UserImagesNoCybeliaImagesViewHeader extends RecyclerView.ViewHolder {

  @BindView(R.id.user_images_title)
  TextView title;

  @BindView(R.id.user_images_message)
  TextView subTitle;

  @BindView(R.id.crossed_photo_icon)
  ImageView imageView;

  private UserImagesNoCybeliaImagesViewHeader(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public static UserImagesNoCybeliaImagesViewHeader create(ViewGroup parent) {
    final View rowView = View.inflate(parent.getContext(), R.layout.user_images_header_no_cybelia_pic, null);

    return new UserImagesNoCybeliaImagesViewHeader(rowView);
  }

  public void bind(String title, String text) {
    this.title.setText(title);
    this.subTitle.setText(text);

    // Both texts must be empty or null to hide them, and one non-empty string keeps both visible.
    if (TextUtils.isEmpty(title) && TextUtils.isEmpty(text)) {
      this.title.setVisibility(View.GONE);
      this.subTitle.setVisibility(View.GONE);
      // Posting defers the measuring until the view has been laid out with its new visibility, so
      // getHeight and the screen positions reflect the updated row.
      imageView.post(createPositionTask(this::getParentScreenY));
    } else {
      this.title.setVisibility(View.VISIBLE);
      this.subTitle.setVisibility(View.VISIBLE);
      imageView.post(createPositionTask(this::getSubTitleBottom));
    }
  }

  private int getParentScreenY() {
    return getScreenY((View) imageView.getParent());
  }

  private int getSubTitleBottom() {
    return getBottomOnScreen(subTitle);
  }

  private void applyTopMargin(View view, int top) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
      marginLayoutParams.topMargin = top;
      // Top and bottom get the same value, and the params are written back through the icon.
      marginLayoutParams.bottomMargin = top;
      imageView.setLayoutParams(layoutParams);
    }
  }

  private Runnable createPositionTask(TopBoundary topBoundary) {
    return () -> positionImage(topBoundary);
  }

  // Centres the image vertically between the top boundary and the bottom button.
  private void positionImage(TopBoundary topBoundary) {
    final int screenHeight = getScreenHeight();
    final int buttonHeight = itemView.getResources().getDimensionPixelSize(R.dimen.lounge_details_button_height);
    // With a 1920 px screen, a boundary at 600, a 150 px button and a 300 px icon, the result is
    // (1920 - 750 - 300) / 2 = 435. Integer division drops an odd pixel, and when the content is
    // taller than the space the result is negative.
    final int additionalPadding = (screenHeight - (topBoundary.topBoundary() + buttonHeight) - imageView.getHeight()) / 2;
    applyTopMargin(imageView, additionalPadding);
  }

  private int getScreenHeight() {
    // Reads the display through the window manager, and any exception falls back to the system
    // display metrics.
    try {
      final DisplayMetrics metrics = new DisplayMetrics();
      WindowManager windowManager = (WindowManager) imageView.getContext().getSystemService(Context.WINDOW_SERVICE);
      windowManager.getDefaultDisplay().getMetrics(metrics);
      return metrics.heightPixels;
    } catch (Exception e) {
      return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
  }

  private int getScreenY(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    // Index 1 holds the y coordinate and index 0 holds x.
    return location[1];
  }

  private int getBottomOnScreen(View view) {
    return getScreenY(view) + view.getHeight();
  }
}
