/*
 * Supplies the concrete rating-label binding, whose whole layout is one TextView. setLabel stores
 * the string, marks bit 0x1 and requests a rebind, while invalidateAll assigns bit 0x2.
 * executeBindings takes and clears the bits under the lock and, on either bit, writes the label
 * into that TextView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextLabelBinding extends ListItemRatingLabelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView labelView;

    private long dirtyFlags = -1L;

    public TextLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot: the root view, which is the label TextView itself.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                1, sIncludes, sViewsWithIds));
    }

    private TextLabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        );
        this.labelView = (TextView) bindings[0];
        this.labelView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Compares against the label id from the BR class. A value that is not a String fails the
        // cast with ClassCastException.
        if (com.rallazo.app.BR.label == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The label is read once into a local, so the text written is the value current when this
        // pass runs.
        java.lang.String label = this.label;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit passes the 0x3 mask, so both setLabel and invalidateAll rewrite the text;
            // a null label is passed through as is.
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here marks bits or requests a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
