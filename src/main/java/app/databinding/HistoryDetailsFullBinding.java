/*
 * Supplies the concrete history-details binding for a layout with a LinearLayout root and an
 * included header toolbar. The constructor maps 18 views, passes them to HistoryDetailsBinding in
 * its constructor order, and links the toolbar binding as a child. The layout has no variables or
 * expressions, so executeBindings only clears the flags and runs the toolbar's pending bindings.
 * hasPendingBindings and invalidateAll likewise pass through to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallazo3.R;

public class HistoryDetailsFullBinding extends HistoryDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // In view 0, the root, the header_toolbar layout fills bindings slot 1. The 18 matches the
        // array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        String[] layouts = new String[]{"header_toolbar"};
        int[] indexes = new int[]{1};
        sIncludes.setIncludes(0, layouts, indexes, new int[]{R.layout.header_toolbar});
        // Views with ids but no bindings fill slots 2 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.history_details_image, 3);
        sViewsWithIds.put(R.id.history_details_rate_my_visit_cta, 4);
        sViewsWithIds.put(R.id.history_details_old_header, 5);
        sViewsWithIds.put(R.id.history_details_title_old, 6);
        sViewsWithIds.put(R.id.history_details_subtitle_airport_old, 7);
        sViewsWithIds.put(R.id.history_details_new_header, 8);
        sViewsWithIds.put(R.id.history_details_title, 9);
        sViewsWithIds.put(R.id.location_icon, 10);
        sViewsWithIds.put(R.id.history_details_subtitle_code, 11);
        sViewsWithIds.put(R.id.history_details_subtitle_airport, 12);
        sViewsWithIds.put(R.id.history_details_reference_number, 13);
        sViewsWithIds.put(R.id.history_details_visit_date, 14);
        sViewsWithIds.put(R.id.history_details_date_processed, 15);
        sViewsWithIds.put(R.id.history_details_number_of_people, 16);
        sViewsWithIds.put(R.id.history_details_total_cost, 17);
    }

    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 means the toolbar binding reported a change; 0x2 means a full invalidate.
     */
    private long dirtyFlags = -1L;

    public HistoryDetailsFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                18, sIncludes, sViewsWithIds));
    }

    private HistoryDetailsFullBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one local field, which onFieldChange treats as the header toolbar
        // binding.
        super(bindingComponent, view, 1
                , (com.rallazo.app.ui.history_details.view.HistoryDetailsPartial) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.rallazo.app.ui.history_details.view.HistoryDetailsPartial) bindings[16]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.Button) bindings[4]
                , (com.rallazo.app.ui.history_details.view.HistoryDetailsPartial) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (com.rallazo.app.ui.history_details.view.HistoryDetailsPartial) bindings[17]
                , (com.rallazo.app.ui.history_details.view.HistoryDetailsPartial) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ScrollView) bindings[2]
                , (HeaderToolbarBinding) bindings[1]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so rebind requests from the toolbar
        // go through this binding.
        setContainedBinding(this.headerToolbar);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing of its own to bind, so the flags are just cleared; the included
            // toolbar still needs its own bindings run here.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (headerToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Invalidating the toolbar as well makes the next pass rebind it fully, not just clear
            // this binding's flags.
            dirtyFlags = 0x2L;
        }
        headerToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so no id sets anything.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header toolbar binding.
                return onChangeHeaderToolbar((HeaderToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderToolbar(HeaderToolbarBinding HeaderToolbar, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                // A whole-object change on the toolbar marks 0x1 and returns true, so a rebind is
                // requested and executeBindings runs the toolbar's bindings.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
