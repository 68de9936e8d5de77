/*
 * Declares the binding for a rating row: one rating bar and a nullable rating item model, which a
 * subclass sets through setViewModel. Rows are built by inflate, which goes through the data
 * binding runtime with the list_item_rating layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.views.ratingbar.RatingBar;
import com.rallazo3.R;

public abstract class ListItemRatingBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @Nullable
  protected com.rallazo.app.ui.lounge_review_view.ReviewItem.RatingItem viewModel;

  protected ListItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
  }

  public abstract void setViewModel(
      @Nullable com.rallazo.app.ui.lounge_review_view.ReviewItem.RatingItem viewModel);

  @NonNull
  public static ListItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the runtime to return this binding type for the layout, or it throws.
    return (ListItemRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_rating, root,
        attachToRoot, component);
  }
}
