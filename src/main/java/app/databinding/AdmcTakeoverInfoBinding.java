/*
 * Declares the typed view references and the view model slot for the takeover info layout. A
 * concrete subclass fills them through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.ui.dmc.ADMCTakeoverInfoViewModel;

public abstract class AdmcTakeoverInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final HeaderToolbarContentBinding headerBinding;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout progressIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Stays null until a view model is set, so any reader must check it, as the click handler in the
   * subclass does.
   */
  @Nullable
  protected ADMCTakeoverInfoViewModel viewModel;

  /**
   * The parameters come in a different order from the field declarations, so callers must pass
   * them in this signature's order. title and subtitle share a type, so swapping them still
   * compiles.
   */
  protected AdmcTakeoverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ImageView icon, Button button, FrameLayout progressIndicator,
      HeaderToolbarContentBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.button = button;
    this.progressIndicator = progressIndicator;
    this.headerBinding = headerBinding;
  }

  public abstract void setViewModel(@Nullable ADMCTakeoverInfoViewModel viewModel);
}
