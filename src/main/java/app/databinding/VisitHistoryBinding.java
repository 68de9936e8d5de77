/*
 * Binds the visit history screen to its VisitHistoryViewModel. executeBindings reads the view
 * model's state LiveData and keeps it registered in observable slot 0, so later state values mark
 * the binding dirty. It applies the state's progress flag to the content frame's visibility and
 * its items to the visits list. Values applied in one pass are kept for the next, which hands old
 * and new values to the adapters. setViewModel, a state change and invalidateAll all lead to the
 * same full pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallazo.widget.toolbar.ConsolidationAppBarLayout;

public class VisitHistoryBinding extends VisitHistoryContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the app bar is found by id, into slot 3; the root, content frame and list are found
        // by binding tags.
        sViewsWithIds.put(com.rallazo3.R.id.appBarLayout, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public VisitHistoryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 the root, 1 the content frame, 2 the visits list and 3 the app
        // bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VisitHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the state LiveData.
        super(bindingComponent, root, 1
            , (ConsolidationAppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.visitsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit 0x4, which is enough for the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the BR id for viewModel; any other id returns false and changes nothing.
        if (com.rallazo.app.BR.viewModel == variableId) {
            setViewModel((com.rallazo.app.ui.visithistory.VisitHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override: VisitHistoryContentBinding declares no setViewModel, so callers need this
     * concrete type or setVariable.
     */
    public void setViewModel(@Nullable com.rallazo.app.ui.visithistory.VisitHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getState on the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.rallazo.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisitsData((androidx.lifecycle.LiveData<com.rallazo.app.ui.visithistory.VisitHistoryState>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached from onFieldChange when the LiveData in slot 0 posts a value; other field ids are
     * ignored and return false.
     */
    private boolean onChangeViewModelVisitsData(androidx.lifecycle.LiveData<com.rallazo.app.ui.visithistory.VisitHistoryState> ViewModelVisitsData, int fieldId) {
        // 0 is the id for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVisitsDataIsEmpty = false;
        com.rallazo.app.ui.visithistory.VisitHistoryState viewModelVisitsDataValue = null;
        java.util.List<java.lang.Object> viewModelVisitsDataVisits = null;
        androidx.lifecycle.LiveData<com.rallazo.app.ui.visithistory.VisitHistoryState> viewModelVisitsData = null;
        com.rallazo.app.ui.visithistory.VisitHistoryViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelVisitsData = viewModel.getState();
                }
            // Registering null, when there is no view model or no state LiveData, drops the
            // earlier observation.
            updateLiveDataRegistration(0, viewModelVisitsData);


                if (viewModelVisitsData != null) {
                    viewModelVisitsDataValue = viewModelVisitsData.getValue();
                }


                // With no state value, isEmpty stays false and the visit list stays null. The state
                // holds them as its progress flag and its items.
                if (viewModelVisitsDataValue != null) {
                    viewModelVisitsDataIsEmpty = viewModelVisitsDataValue.getProgress();
                    viewModelVisitsDataVisits = viewModelVisitsDataValue.getItems();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a state whose progress flag is true passes true for the content frame;
            // no state passes false and a null list.
            app.view2.ViewVisibilityUtils.setVisibilityIfChanged(this.contentFrame, mOldEmptyVisible, viewModelVisitsDataIsEmpty);
            recycler.RecyclerBindingAdapters.setRecyclerItems(this.visitsList, mOldVisits, viewModelVisitsDataVisits);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Kept for the next pass; they start as false and null.
            this.mOldEmptyVisible = viewModelVisitsDataIsEmpty;
            this.mOldVisits = viewModelVisitsDataVisits;
        }
    }
    // values from the previous binding pass
    private boolean mOldEmptyVisible;
    private java.util.List<java.lang.Object> mOldVisits;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
