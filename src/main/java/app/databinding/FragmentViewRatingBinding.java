/*
 * Holds typed references to the views of the rating screen layout and to its view-model variable,
 * and inflates that layout through the data binding library. A concrete subclass such as
 * ViewRatingBinding supplies setViewModel and the pass that copies view-model state into these
 * views. This class only stores the views handed to its constructor and returns the last view
 * model that was set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentViewRatingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIcon;
    @NonNull
  public final TextView titleView;
    @NonNull
  public final CoordinatorLayout coordinatorLayout;
    @NonNull
  public final ImageView loungeImage;
    @NonNull
  public final FrameLayout reviewsFrame;
    @NonNull
  public final RecyclerView reviewsList;
  // variables
  @Bindable
  protected com.rallazo.app.ui.lounge_review_view.ViewRatingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks;
   * ViewRatingBinding passes 1, for its state LiveData.
   */
  protected FragmentViewRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView closeIcon, TextView titleView, CoordinatorLayout coordinatorLayout, ImageView loungeImage, FrameLayout reviewsFrame, RecyclerView reviewsList
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.titleView = titleView;
    this.coordinatorLayout = coordinatorLayout;
    this.loungeImage = loungeImage;
    this.reviewsFrame = reviewsFrame;
    this.reviewsList = reviewsList;
  }

  /**
   * The implementation stores the view model in mViewModel and schedules a rebind, as
   * ViewRatingBinding does.
   */
  public abstract void setViewModel(@Nullable com.rallazo.app.ui.lounge_review_view.ViewRatingViewModel ViewModel);

  /**
   * Returns whatever the subclass's setViewModel last stored, or null before any call.
   */
  @Nullable
  public com.rallazo.app.ui.lounge_review_view.ViewRatingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_view_rating and creates its binding; the cast assumes the
    // binding made for that layout is this type or a subtype of it.
    return (FragmentViewRatingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.rallazo3.R.layout.fragment_view_rating, root, attachToRoot, component);
  }

}
