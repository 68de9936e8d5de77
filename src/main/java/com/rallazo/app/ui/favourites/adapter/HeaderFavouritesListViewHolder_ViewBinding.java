/*
 * Sets HeaderFavouritesListViewHolder.title from textView_header in source, throwing if that view
 * is missing or not a TextView. unbind() nulls the field again.
 */
package com.rallazo.app.ui.favourites.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class HeaderFavouritesListViewHolder_ViewBinding implements Unbinder {
  private HeaderFavouritesListViewHolder target;

  public HeaderFavouritesListViewHolder_ViewBinding(HeaderFavouritesListViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.textView_header, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderFavouritesListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of silently repeating.
    this.target = null;

    target.title = null;
  }
}
