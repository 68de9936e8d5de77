/*
 * Binds a NoticeViewModel2 onto a layout with an icon, title, subtitle, action button and an
 * included header toolbar. setItem and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings swaps the bits out under the lock, copies the notice model's texts and drawable
 * to the views, and runs the toolbar's own pending bindings. A tap on the action button reaches
 * onClick and is passed to the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.rallazo3.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.config.ImageBindingsKt;
import app.config.NoticeUiModel;
import app.config.NoticeViewModel2;

public class ReviewDetailsBinding extends ContentActionsBinding implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // In view 0, the root, the header_toolbar layout fills slot 5. The six slots hold the
        // root, the icon, the two texts, the button and the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layouts = new String[]{"header_toolbar"};
        int[] indexes = new int[]{5};
        sIncludes.setIncludes(0, layouts, indexes, new int[]{R.layout.header_toolbar});
        // There are no id-only views, so every slot comes from a tagged view or the include.
        sViewsWithIds = null;
    }

    // Private defined widgets
    private final LinearLayout rootLayout;
    private final HeaderToolbarBinding headerToolbarBinding;

    // Private defined handelers
    private final View.OnClickListener callback;

    // Private defined data
    private long dirtyFlags = -1L;

    public ReviewDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Private constructor
     */
    private ReviewDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, and onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ImageView) bindings[1]);

        this.actionButton.setTag(null);

        this.headerToolbarBinding = (HeaderToolbarBinding) bindings[5];

        // Registers this binding as the toolbar binding's container before any bind runs.
        setContainedBinding(this.headerToolbarBinding);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.iconImage.setTag(null);

        setRootTag(root);

        // Source id 1. onClick ignores the id, since the action button is the only view this class
        // gives a click listener.
        this.callback = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // Passes the owner on to the included binding, which does not take it from this one.
        headerToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(@Nullable NoticeViewModel2 item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x1 marks a new item; bit 0x2 comes from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Property id 8 is also the id setVariable maps to setItem.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setItem((NoticeViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A null item makes the tap a no-op.
        NoticeViewModel2 item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onActionClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemNoticeModelButtonText = null;
        java.lang.String itemNoticeModelContent = null;
        int itemNoticeModelDrawableRes = 0;
        java.lang.String itemNoticeModelHeader = null;
        NoticeViewModel2 item = this.item;

        // Either bit refreshes the views from the item. With a null item or a null notice model,
        // the texts stay null and the drawable id stays 0, and those values are still written to
        // the views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.noticeModel
                NoticeUiModel noticeModel = item.getNoticeModel();


                if (noticeModel != null) {
                    // read item.noticeModel.buttonText
                    itemNoticeModelButtonText = noticeModel.getButtonText();
                    // read item.noticeModel.content
                    itemNoticeModelContent = noticeModel.getContent();
                    // read item.noticeModel.drawableRes
                    itemNoticeModelDrawableRes = noticeModel.getDrawableRes();
                    // read item.noticeModel.header
                    itemNoticeModelHeader = noticeModel.getHeader();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set only on a full invalidate, not on setItem. For example, setItem
            // alone leaves the flags at 0x1, and 0x1 & 0x2 is 0.
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, itemNoticeModelButtonText);
            // The title view shows the model's content, and the subtitle view shows its header.
            TextViewBindingAdapter.setText(this.titleText, itemNoticeModelContent);
            TextViewBindingAdapter.setText(this.subtitleText, itemNoticeModelHeader);
            ImageBindingsKt.setImage(this.iconImage, itemNoticeModelDrawableRes);
        }
        // Runs on every pass whatever the flags, so pending toolbar changes are applied along with
        // this binding.
        ViewDataBinding.executeBindingsOn(this.headerToolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (this.headerToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2. Since 0x2 also passes the 0x3 mask, the next pass rewrites every view
            // even if a 0x1 mark was pending.
            dirtyFlags = 0x2L;
        }
        headerToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks a bit here.
        return false;
    }

}
