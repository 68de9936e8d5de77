/*
 * Abstract data binding for the lounge review screen. It holds typed references to thirteen views
 * and the LoungeReviewViewModel, and leaves setViewModel to a subclass. The static inflate methods
 * inflate fragment_lounge_review through ViewDataBinding.inflateInternal, which builds the
 * concrete binding. The shorter overload supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallazo.app.ui.lounge_review.LoungeReviewViewModel;
import com.rallazo3.R;

abstract public class LoungeReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView feedbackCta;

  @NonNull
  public final View firstHalfStepProgress;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final ImageView loungeImage;

  @NonNull
  public final Button messageCenterCta;

  @NonNull
  public final FrameLayout progressIndicator;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View secondHalfStepProgress;

  @NonNull
  public final TextView stepCounter;

  @NonNull
  public final TextView userFeedback;

  /**
   * Set through setViewModel in the subclass and read there during binding and on clicks. Null
   * means no model is bound.
   */
  protected LoungeReviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * LoungeReviewBindingImpl passes 1 for the state LiveData. The view arguments arrive already
   * cast from the mapped bindings array.
   */
  protected LoungeReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, CoordinatorLayout coordinator, TextView feedbackCta,
      View firstHalfStepProgress, androidx.constraintlayout.widget.Guideline guideline,
      ImageView loungeImage, Button messageCenterCta, FrameLayout progressIndicator,
      RecyclerView reviewList, NestedScrollView scrollView, View secondHalfStepProgress,
      TextView stepCounter, TextView userFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.coordinator = coordinator;
    this.feedbackCta = feedbackCta;
    this.firstHalfStepProgress = firstHalfStepProgress;
    this.guideline = guideline;
    this.loungeImage = loungeImage;
    this.messageCenterCta = messageCenterCta;
    this.progressIndicator = progressIndicator;
    this.reviewList = reviewList;
    this.scrollView = scrollView;
    this.secondHalfStepProgress = secondHalfStepProgress;
    this.stepCounter = stepCounter;
    this.userFeedback = userFeedback;
  }

  /**
   * Declared abstract so the concrete binding decides which dirty bit a new model sets and when it
   * rebinds.
   */
  public abstract void setViewModel(@Nullable LoungeReviewViewModel viewModel);

  @NonNull
  public static LoungeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoungeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding the data-binding mapper creates
    // for it, typed as this abstract class.
    return ViewDataBinding.<LoungeReviewBinding>inflateInternal(inflater, R.layout.fragment_lounge_review, parent, attachToParent, bindingComponent);
  }

}
