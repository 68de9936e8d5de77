/*
 * Base type for the header toolbar layout's binding: it keeps the toolbar and its title view and
 * declares the title variable that HeaderToolbarBinding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;

public abstract class HeaderToolbarContentBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView titleView;
    @NonNull
  public final Toolbar toolbar;
  // variables
  @Bindable
  protected String mTitle;

  protected HeaderToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleView, Toolbar toolbar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * HeaderToolbarBinding implements this by storing the value in mTitle and scheduling a rebind
   * that copies it into titleView.
   */
  public abstract void setTitle(@Nullable String title);

}
