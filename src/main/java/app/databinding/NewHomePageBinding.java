/*
 * Abstract data binding for a new home page. It holds typed references to the root, the logo and
 * profile images, a card list, a scroll view and two included-layout bindings. It also holds the
 * NewHomePageViewModel, which a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel;
import com.rallazo.app.views.TopFadingScrollView;

abstract public class NewHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * headerBar and loginBar are bindings of included layouts, so their views are reached through
   * those objects rather than directly.
   */
  @NonNull
  public final HeroImageContentBinding headerBar;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LoginBarBinding loginBar;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final TopFadingScrollView scrollView;

  protected NewHomePageViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast.
   */
  protected NewHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView logoImage, HeroImageContentBinding headerBar,
      ImageView profileImage, LoginBarBinding loginBar, RecyclerView cardList,
      TopFadingScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.headerBar = headerBar;
    this.profileImage = profileImage;
    this.loginBar = loginBar;
    this.cardList = cardList;
    this.scrollView = scrollView;
  }

  /**
   * Declared abstract so the concrete binding decides how a new model marks its bindings dirty.
   */
  public abstract void setViewModel(@Nullable NewHomePageViewModel viewModel);
}
