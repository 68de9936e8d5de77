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

import com.rallazo.app.callback.ClickCallback;
import com.rallazo.app.ui.dmc.ADMCTakeoverInfoViewModel;
import com.rallazo3.R;

public class AdmcTakeoverInfoBindingImpl extends AdmcTakeoverInfoBinding implements ClickCallback.Listener {

  @Nullable
  private static final ViewDataBinding.i_2 sIncludes = new ViewDataBinding.i_2(8);
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // header_toolbar is included inside slot 1, the ConstraintLayout, and its binding fills slot
    // 3.
    sIncludes.a(1, new String[]{"header_toolbar"}, new int[]{3}, new int[]{R.layout.header_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 7 must match the casts in the constructor: icon, subtitle, title and progress
    // frame.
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
  private long dirtyFlags = -1;

  public AdmcTakeoverInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.B(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private AdmcTakeoverInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is the header binding, watched as field 0 and dispatched by C to
    // onChangeHeader.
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
    H(this.headerBinding);
    this.J(root);
    // listeners
    callback = new ClickCallback(this, 1);
    y();
  }

  @Override
  public void I(@NonNull final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The lifecycle owner is passed on so the included header follows the same lifecycle.
    super.I(lifecycleOwner);
    this.headerBinding.I(lifecycleOwner);
  }

  @Override
  protected boolean C(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
      return onChangeHeader((HeaderToolbarContentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeader(HeaderToolbarContentBinding Header, int fieldId) {
    // Only a header change with fieldId 0 marks this binding dirty, with bit 0x1.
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
      // Bit 0x2 marks the view model. n() acts only on 0x4, and onClick reads the view model at
      // click time.
      dirtyFlags |= 0x2L;
    }
    f(8);
    super.G();
  }

  @Override
  public final void onClick(int callbackArg_0, View callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    ADMCTakeoverInfoViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click while no view model is set is ignored.
    if (viewModelJavaLangObjectNull) {


      viewModel.onCtaClicked();
    }
  }

  @Override
  protected void n() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only y() sets 0x4, so the button listener is attached on full rebinds only.
    if ((dirtyFlags & 0x4L) != 0) {


      this.button.setOnClickListener(this.callback);
    }
    ViewDataBinding.p(this.headerBinding);
  }

  @Override
  public boolean w() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The header's own check is consulted only when this binding's flags are clear.
    if (headerBinding.w()) {
      return true;
    }
    return false;
  }

  @Override
  public void y() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    headerBinding.y();
    G();
  }
}
