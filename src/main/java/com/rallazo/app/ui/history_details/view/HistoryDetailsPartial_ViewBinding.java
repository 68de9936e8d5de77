/*
 * Looks up the title and subtitle TextViews of a HistoryDetailsPartial by id and nulls both on
 * unbind. The first unbind sets target to null, so any later unbind throws.
 */
package com.rallazo.app.ui.history_details.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class HistoryDetailsPartial_ViewBinding implements Unbinder {
  private HistoryDetailsPartial target;

  public HistoryDetailsPartial_ViewBinding(HistoryDetailsPartial target, View source) {
    this.target = target;

    // Both ids must be present in the source hierarchy as TextViews, or the constructor throws
    // before the fields are set.
    target.title = Utils.findRequiredViewAsType(source, R.id.history_details_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.history_details_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailsPartial target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
