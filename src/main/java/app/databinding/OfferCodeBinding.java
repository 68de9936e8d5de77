/*
 * Binds the offer code screen: it locates the merchant, description, QR image, voucher code,
 * instruction and redemption views, and embeds the header toolbar layout as a child binding. The
 * layout has no variables of its own. Each rebind therefore only clears its flags and then runs
 * the header toolbar's pending bindings. Invalidation and the pending check are passed down to
 * that child too.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OfferCodeBinding extends OfferCodeContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots in all. setIncludes(0, ...) places the header_toolbar include
        // inside the view in slot 0, the root, and puts its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"header_toolbar"},
            new int[] {1},
            new int[] {com.rallazo3.R.layout.header_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by tag, each mapped to its slot from 2 to 8.
        sViewsWithIds.put(com.rallazo3.R.id.scroll_view, 2);
        sViewsWithIds.put(com.rallazo3.R.id.offer_code_merchant_name, 3);
        sViewsWithIds.put(com.rallazo3.R.id.offer_code_short_dec, 4);
        sViewsWithIds.put(com.rallazo3.R.id.offer_code_qr_image, 5);
        sViewsWithIds.put(com.rallazo3.R.id.offer_code_voucher_code, 6);
        sViewsWithIds.put(com.rallazo3.R.id.offer_instruction_title, 7);
        sViewsWithIds.put(com.rallazo3.R.id.offer_code_redemption, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final HeaderToolbarContentBinding headerToolbar;

    public OfferCodeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array. The superclass constructor then takes slots in
        // its own parameter order, for example slot 3 as merchantName and slot 5 as qrImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OfferCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[2]
            );
        // Slot 1 holds the included header toolbar's binding, not a view.
        this.headerToolbar = (HeaderToolbarContentBinding) bindings[1];
        // Registers the header toolbar as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.headerToolbar);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root carried a binding tag; the id-mapped views need no clearing.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its title rebind on the next pass.
        headerToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the child counts as pending for the whole screen.
            if (headerToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so no id sets anything.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variable drives any view here, so the flags are only cleared.
            mDirtyFlags = 0;
        }
        // Runs the header toolbar's own executeBindings in the same pass.
        executeBindingsOn(headerToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
