/*
 * Concrete data binding for the takeover info layout. It maps the inflated tree into eight slots,
 * passes the views to the base class and embeds a header toolbar binding. Nothing is drawn from
 * the view model. A full rebind attaches the button's click callback and runs the header's
 * bindings, and a click calls onCtaClicked on the view model set at that moment. Dirty bits are
 * read and cleared under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.rallazo.app.ui.dmc.ADMCTakeoverInfoViewModel;
import com.rallazo3.R;

public class AdmcTakeoverInfoBindingImpl extends AdmcTakeoverInfoBinding implements ClickHandler.Listener {

  /**
   * Eight binding slots. The included header_toolbar layout fills slot 3, inside the view in slot
   * 1.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(1, new String[]{"header_toolbar"}, new int[]{3}, new int[]{R.layout.header_toolbar});
    // Views that have ids but no binding expressions go into fixed slots 4 to 7, which the
    // constructor casts back out.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_admc_icon, 4);
    sViewsWithIds.put(R.id.body_header, 5);
    sViewsWithIds.put(R.id.body, 6);
    sViewsWithIds.put(R.id.progress_indicator, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final FrameLayout rootFrame;
  // listeners
  @NonNull
  private final View.OnClickListener callback;
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x4.
   */
  private long dirtyFlags = -1;

  public AdmcTakeoverInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AdmcTakeoverInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed: the header binding, which onFieldChange sees as local field 0.
    // Slot 2 holds the button, and slots 0 and 1 hold the two roots.
    super(bindingComponent, root, 1
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (Button) bindings[2]
        , (FrameLayout) bindings[7]
        , (HeaderToolbarContentBinding) bindings[3]
    );
    this.button.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setContainedBinding(this.headerBinding);
    this.setRootTag(root);
    // listeners
    callback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@NonNull final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included header binding keeps its own lifecycle owner, so the owner is passed down to it
    // too.
    this.headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 8 is the variable id of the view model. Any other id is reported as not set by returning
    // false.
    if (8 == variableId) {
      setViewModel((ADMCTakeoverInfoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      return onChangeHeader((HeaderToolbarContentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeader(HeaderToolbarContentBinding Header, int fieldId) {
    // Only field id 0 on the header sets 0x1 and returns true. executeBindings never tests 0x1,
    // but it runs the header's bindings on every pass.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ADMCTakeoverInfoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 marks the view model. executeBindings() acts only on 0x4, and onClick reads the view model at
      // click time.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    ADMCTakeoverInfoViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // The field is copied to a local before the check so that the reference tested is the one
    // called. With no view model, the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onCtaClicked();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are taken and reset under the lock, so bits set while the bindings run are kept
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only invalidateAll() sets 0x4, so the button listener is attached on full rebinds only.
    if ((dirtyFlags & 0x4L) != 0) {


      this.button.setOnClickListener(this.callback);
    }
    // The header's pending bindings run on every pass, whatever bits were set here.
    ViewDataBinding.executeBindingsOn(this.headerBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included header also counts as pending for this binding.
    if (headerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment: a full rebind drops any 0x1 or 0x2 bits, leaving only 0x4.
      dirtyFlags = 0x4L;
    }
    // The header is invalidated too, so its views are rebound in the same pass.
    headerBinding.invalidateAll();
    requestRebind();
  }
}
