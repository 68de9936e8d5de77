/*
 * Concrete binding of the home page layout onto HeroImageContentBinding. It maps the view tree
 * into five slots, passes them to the base constructor and wires a single click on the description
 * view. Nothing is drawn from the view model. A full rebind only attaches the listener, and a
 * click calls emitLoading on the view model set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel;
import com.rallazo3.R;

public class HomePageBindingImpl extends HeroImageContentBinding implements ClickHandler.Listener {

  /**
   * There are no included layouts, so mapBindings needs only the id table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three views that have ids but no expressions go into slots 2 to 4. Slot 0 is the root layout
    // and slot 1 is the description, both found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.greetingsTitle, 2);
    sViewsWithIds.put(R.id.nearbyIcon, 3);
    sViewsWithIds.put(R.id.homeNearbyButton, 4);
  }

  // listeners
  @NonNull
  private final View.OnClickListener callback;
  /**
   * All bits start set, and invalidateAll() then replaces them with 0x2 for the first full pass.
   */
  private long dirtyFlags = -1;

  public HomePageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed out of order to match the base constructor's parameter list. Zero local
    // fields means nothing is observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
    );
    this.rootLayout.setTag(null);
    this.description.setTag(null);
    this.setRootTag(root);
    // listeners
    callback = new ClickHandler(this, 1);
    // Replaces the initial all-set flags with 0x2 and requests the first pass, which attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable NewHomePageViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 marks the view model. executeBindings() only acts on 0x2, so a new view model rebinds nothing.
      // The click reads it when it happens.
      dirtyFlags |= 0x1L;
    }
    // 3 is the same variable id that setVariable checks, so property notifications and setVariable
    // agree on the view model.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((NewHomePageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    NewHomePageViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A local copy is tested so that the reference checked is the one called. With no view model,
    // the click is dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.emitLoading();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are swapped for zero under the lock, so a setViewModel that runs during this
      // pass leaves its bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only invalidateAll() sets 0x2, so the click listener is attached on full rebinds only.
    if ((dirtyFlags & 0x2L) != 0) {


      this.description.setOnClickListener(this.callback);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // There are no child bindings, so only this binding's own bits count.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags instead of OR-ing them, so after a full rebind only 0x2 is set.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
