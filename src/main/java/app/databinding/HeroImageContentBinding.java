/*
 * Base type for the hero image content layout's binding. It holds the heading, subheading,
 * description, image and root views, plus the home page view model the layout is bound to.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

public abstract class HeroImageContentBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView heading;
    @NonNull
  public final ConstraintLayout rootLayout;
    @NonNull
  public final TextView subheading;
    @NonNull
  public final TextView description;
    @NonNull
  public final ImageView heroImage;
  // variables
  @Bindable
  protected com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel viewModel;

  /**
   * Stores the views found by the concrete binding's mapBindings pass; the parameter order must
   * match the order in which the subclass passes its bindings array entries.
   */
  protected HeroImageContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView heading, ConstraintLayout rootLayout, TextView subheading, TextView description, ImageView heroImage
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.rootLayout = rootLayout;
    this.subheading = subheading;
    this.description = description;
    this.heroImage = heroImage;
  }
  public abstract void setViewModel(@Nullable com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel ViewModel);

}
