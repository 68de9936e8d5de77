/*
 * Binds a dismissible notice row whose close button forwards clicks to a NoticeViewModel. The
 * constructor maps the view tree, passes the button and three id-mapped views to NoticeBinding,
 * creates one ClickHandler and invalidates. executeBindings only attaches that handler, when bit
 * 0x2 is set. setViewModel stores the model and marks bit 0x1, since no view reads model values.
 * The model is read only at click time, in onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.ui.notice.NoticeViewModel;
import callback.ClickHandler;

public class ItemNoticeBinding extends NoticeBinding implements ClickHandler.Listener {


  @Nullable
  private static final ViewDataBinding.IncludedLayouts NOTICE_INCLUDES = null;

  @Nullable
  private static final SparseIntArray NOTICE_VIEWS = new SparseIntArray();
  static {
    NOTICE_VIEWS.put(com.rallazo3.R.id.notificationIcon, 2);
    NOTICE_VIEWS.put(com.rallazo3.R.id.noticeHeader, 3);
    NOTICE_VIEWS.put(com.rallazo3.R.id.noticeContent, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final View.OnClickListener contentClickListener;
  /**
   * Holds -1 until the constructor's invalidateAll sets it to 2.
   */
  private long dirtyFlags = -1;

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x2, set by invalidateAll, attaches the listener. A new view model (bit 0x1)
    // changes nothing on screen here.
    if ((dirtyFlags & 0x2L) != 0) {
      this.closeButton.setOnClickListener(this.contentClickListener);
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
      // 2 is the listener bit that executeBindings checks.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  public ItemNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots, for indexes 0-4 cast in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NOTICE_INCLUDES, NOTICE_VIEWS));
  }
  private ItemNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[2]
      );
    this.closeButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.contentClickListener = new ClickHandler(this, 1);
    // invalidate all pending bindings
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable NoticeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 makes hasPendingBindings report true until the next pass, although executeBindings
      // does nothing for it.
      dirtyFlags |= 0x1L;
    }
    // 8 is the same variable id that setVariable matches.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller the variable does not belong to this layout.
    if (8 == variableId) {
      setViewModel((NoticeViewModel) variable);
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
  public final void onClick(int sourceId, View callbackArg_0) {
      // Reads the model into a local once, so the null check and the call use the same reference.
      // A null model makes the click a no-op. sourceId is not checked because only one handler,
      // with id 1, exists.
      NoticeViewModel viewModel = this.viewModel;

      if (viewModel != null) {
        viewModel.dismissNotice();
      }

  }

}
