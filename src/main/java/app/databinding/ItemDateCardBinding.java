/*
 * Binds a date-labelled payment card layout. The constructor maps the inflated view tree into an
 * array of slots, passes the child views up to PaymentCardBinding, creates two ClickHandler
 * listeners and marks everything dirty. executeBindings then takes and clears the dirty bits.
 * Depending on which bits are set, it attaches the listeners, sends the button's visibility
 * through ViewVisibilityUtils and binds five text views to null. dirtyFlags is the state shared
 * between invalidateAll, hasPendingBindings and executeBindings, and each of them reads or writes
 * it under this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.view2.ViewVisibilityUtils;

public class ItemDateCardBinding extends PaymentCardBinding implements ClickHandler.Listener {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts ITEM_INCLUDES = null;

  @Nullable
  private static final SparseIntArray ITEM_VIEWS = new SparseIntArray();
  static {
    ITEM_VIEWS.put(com.rallazo3.R.id.date_column, 7);
    ITEM_VIEWS.put(com.rallazo3.R.id.cv_cardview, 8);
    ITEM_VIEWS.put(com.rallazo3.R.id.constraint_layout, 9);
    ITEM_VIEWS.put(com.rallazo3.R.id.img_arrow, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final View.OnClickListener headerClickListener;
  @NonNull
  private final View.OnClickListener cardClickListener;
  // last value handed to the visibility adapter
  private boolean isDirty;
  /**
   * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 4. Bit
   * 0x4 drives listener setup, and the mask 0x5 gates the visibility and text resets.
   */
  private long dirtyFlags = -1;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing happen under one lock, so any bits another thread sets after this point
    // survive for the next pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // With dirtyFlags = 4 after invalidateAll, 4 & 0x5 = 4, so the visibility and text blocks
    // below run.
    long cardAttrsFlagHasAction = dirtyFlags & 0x5L;
    // Listeners need attaching only on a full invalidation, and bit 0x4 is the one invalidateAll
    // sets.
    if ((dirtyFlags & 0x4L) != 0) {
      this.button.setOnClickListener(this.cardClickListener);
      this.rootLayout.setOnClickListener(this.headerClickListener);
    }

    if ((cardAttrsFlagHasAction) != 0) {
      // isDirty carries the value from the previous pass and false is the value for this one. The
      // block below records false, so the next pass compares against it.
      ViewVisibilityUtils.setVisibilityIfChanged(this.button, isDirty, false);
    }
    if (cardAttrsFlagHasAction != 0) {
      // Recorded after the adapter call, so the next pass sees false as the previous value.
      this.isDirty = false;

    }

    if (cardAttrsFlagHasAction != 0) {
      // This layout declares no variables, so each full pass binds all five text views to null.
      TextViewBindingAdapter.setText(this.titleText, null);
      TextViewBindingAdapter.setText(this.subtitleText, null);
      TextViewBindingAdapter.setText(this.amountText, null);
      TextViewBindingAdapter.setText(this.dateText, null);
      TextViewBindingAdapter.setText(this.statusText, null);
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
      // Assigns rather than ORs. 4 is the listener bit, and it also falls inside the 0x5 mask, so
      // one value triggers both parts of executeBindings.
      dirtyFlags = 4;
    }
    // Schedules executeBindings. hasPendingBindings reports true until that pass clears the flags.
    requestRebind();
  }

  public ItemDateCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the slot count, one for each index 0-10 cast in the private constructor. Indexes 0-6
    // are not in ITEM_VIEWS; 7-10 come from it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, ITEM_INCLUDES, ITEM_VIEWS));
  }
  private ItemDateCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
      , (androidx.cardview.widget.CardView) bindings[8]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[5]
      );
    // Clears the mapped views' tags after mapping. setRootTag below then attaches this binding to
    // the root view.
    this.button.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.amountText.setTag(null);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    this.headerClickListener = new ClickHandler(this, 1);
    this.cardClickListener = new ClickHandler(this, 2);
    // invalidate all pending bindings
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so no id sets anything.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {

  }

}
