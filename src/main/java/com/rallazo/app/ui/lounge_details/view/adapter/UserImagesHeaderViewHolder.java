/*
 * Holds a list header row with a title and a subtitle, inflated from its own layout and filled
 * from a lounge details view model.
 */
package com.rallazo.app.ui.lounge_details.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo3.R;

class UserImagesHeaderViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.user_images_title)
  protected TextView title;

  @BindView(R.id.user_images_message)
  protected TextView subTitle;

  private UserImagesHeaderViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public static UserImagesHeaderViewHolder create(ViewGroup parent) {
    // Inflating without a root leaves the row without layout params from the list, so the next
    // step has to supply them.
    final View rowView = View.inflate(parent.getContext(), R.layout.user_images_header, null);

    applyMargins(rowView);
    return new UserImagesHeaderViewHolder(rowView);
  }

  private static void applyMargins(View view) {
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    );
    int verticalMargin = view.getResources().getDimensionPixelSize(R.dimen.cybelia_grid_info_vertical_margin);
    // Only the top and bottom get the margin: a 16 px dimension gives 16 px above and below and
    // none at the sides.
    params.setMargins(0, verticalMargin, 0, verticalMargin);
    view.setLayoutParams(params);
  }

  /**
   * Can be called again on a recycled holder, and each call overwrites both texts.
   */
  public void bind(LoungeDetailsView loungeDetailsView) {
    title.setText(loungeDetailsView.getTitle());
    subTitle.setText(loungeDetailsView.getSubTitle());
  }
}
