/*
 * Implements the lounge review binding. It observes the view model's state LiveData, feeds that
 * state's item list into the review RecyclerView, and routes the message-center button's click to
 * the view model. Three dirty bits drive executeBindings: 0x1 when the observed LiveData changes
 * (through onFieldChange and onChangeState), 0x2 when setViewModel swaps the model, and 0x4 for a
 * full invalidation. A state pass reads the model, the LiveData, its value and the items in turn,
 * and once one is null the later ones stay null. It then re-registers the LiveData in slot 0 and
 * gives the old and new lists to RecyclerViewBindings.setItems before recording the new one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import listadapters.RecyclerViewBindings;
import com.rallazo.app.ui.lounge_review.LoungeReviewViewModel;
import callback.ClickHandler;

import java.util.List;

public class LoungeReviewBindingImpl extends LoungeReviewBinding implements ClickHandler.Listener {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts NULL_INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS = new SparseIntArray();
  static {
    VIEWS.put(com.rallazo3.R.id.close_icon, 3);
    VIEWS.put(com.dorvomex.sdk.R.id.coordinator, 4);
    VIEWS.put(com.rallazo3.R.id.scroll_view, 5);
    VIEWS.put(com.rallazo3.R.id.lounge_image, 6);
    VIEWS.put(com.rallazo3.R.id.user_feedback, 7);
    VIEWS.put(com.rallazo3.R.id.feedback_cta, 8);
    VIEWS.put(com.rallazo3.R.id.step_counter, 9);
    VIEWS.put(com.dorvomex.sdk.R.id.guideline, 10);
    VIEWS.put(com.rallazo3.R.id.first_half_step_progress, 11);
    VIEWS.put(com.rallazo3.R.id.second_half_step_progress, 12);
    VIEWS.put(com.rallazo3.R.id.progress_indicator, 13);
  }
  // views
  @NonNull
  private final LinearLayoutCompat feedbackContainer;
  @NonNull
  private final View.OnClickListener feedbackClickListener;
  // items last handed to the list adapter
  @Nullable
  private List<com.rallazo.app.ui.lounge_review.ListItem> reviews;
  private long dirtyFlags = -1;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LoungeReviewViewModel viewModel = mViewModel;
    long androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFlag = 0;
    androidx.lifecycle.LiveData<com.rallazo.app.ui.lounge_review.LoungeReviewState> viewModelState = null;
    com.rallazo.app.ui.lounge_review.LoungeReviewState viewModelStateValue = null;
    java.util.List<com.rallazo.app.ui.lounge_review.ListItem> viewModelStateValueItems = null;

    // The 0x7 mask covers all three bits, so a state change, a new model or a full invalidation
    // each recompute the item list. For example, after setViewModel, 2 & 7 = 2.
    androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFlag = dirtyFlags & 0x7L;
    if (androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFlag != 0) {
      if (viewModel != null) {
        // read viewModel.state
        viewModelState = viewModel.getState();
      }
      // Also called with null, so a model without state, or no model at all, drops the previous
      // LiveData observation in local field slot 0.
      updateLiveDataRegistration(0, viewModelState);


      if (viewModelState != null) {
        // read viewModel.state.getValue()
        viewModelStateValue = viewModelState.getValue();
      }

      if (viewModelStateValue != null) {
        // read viewModel.state.getValue().getItems()
        viewModelStateValueItems = viewModelStateValue.getItems();
      }
    }
    // The listener is attached only on a full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.messageCenterCta.setOnClickListener(this.feedbackClickListener);
    }

    if (androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFlag != 0) {
      // Old list first, new list second. On the first pass the old list is null.
      RecyclerViewBindings.setItems(this.reviewList, reviews, viewModelStateValueItems);
    }
    if (androidXDatabindingViewDataBindingSafeUnboxViewModelStateValueFlag != 0) {
      // Stored after setItems, so the next call compares against what the adapter last received.
      this.reviews = viewModelStateValueItems;

    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the listener bit, but 4 & 7 also passes the state mask, so a full pass rebinds
      // both.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  public LoungeReviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots, for indexes 0-13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, NULL_INCLUDES, VIEWS));
  }
  private LoungeReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the state LiveData, observed in slot 0.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[3]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (android.view.View) bindings[11]
      , (androidx.constraintlayout.widget.Guideline) bindings[10]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.Button) bindings[2]
      , (android.widget.FrameLayout) bindings[13]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (androidx.core.widget.NestedScrollView) bindings[5]
      , (android.view.View) bindings[12]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[7]
      );
    this.feedbackContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.feedbackContainer.setTag(null);
    this.messageCenterCta.setTag(null);
    this.reviewList.setTag(null);
    setRootTag(root);
    // listeners
    this.feedbackClickListener = new ClickHandler(this, 1);
    // invalidate all pending bindings
    invalidateAll();
  }

  private boolean onChangeState(LiveData<com.rallazo.app.ui.lounge_review.LoungeReviewState> State, int fieldId) {
    // Only fieldId 0 marks the state dirty and returns true. Any other id returns false and causes
    // no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 3 is the same id that setViewModel reports through notifyPropertyChanged.
    if (3 == variableId) {
      setViewModel((LoungeReviewViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoungeReviewViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read the state from the new model.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field; executeBindings registers it.
    switch (localFieldId) {
      case 0 :
        return onChangeState((androidx.lifecycle.LiveData<com.rallazo.app.ui.lounge_review.LoungeReviewState>) object, fieldId);
    }
    return false;
  }


  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
      // sourceId is not checked because only one handler, with id 1, exists. A null model ignores
      // the click.
      LoungeReviewViewModel viewModel = mViewModel;

      if (viewModel != null) {
        viewModel.showRetryEvent();
      }

  }

}
