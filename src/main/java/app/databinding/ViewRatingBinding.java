/*
 * Binds the lounge rating screen to its ViewRatingViewModel. executeBindings reads the view
 * model's state LiveData and registers it in observable slot 0, so later state values mark the
 * binding dirty. It copies the state's title, review list and has-reviews flag into the title
 * view, the review list and two containers driven by opposite booleans. Each pass keeps the values
 * it applied, so the next pass can hand old and new values to the visibility and list adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewRatingBinding extends FragmentViewRatingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 are found by id; slots 0 to 4 are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rallazo3.R.id.close_icon, 5);
        sViewsWithIds.put(com.dorvomex.sdk.R.id.coordinator, 6);
        sViewsWithIds.put(com.rallazo3.R.id.lounge_image, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollContainer;

    public ViewRatingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: 0 the root, 1 the scroll container, 2 the review list, 3 the
        // title, 4 the reviews frame, then the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewRatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the state LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the binding tags mapBindings used to find the tagged views.
        this.titleView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollContainer.setTag(null);
        this.reviewsFrame.setTag(null);
        this.reviewsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit 0x4; any set bit within 0x7 makes
                // executeBindings reread the whole state.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the property id of the viewModel variable, as in setViewModel.
        if (3 == variableId) {
            setViewModel((com.rallazo.app.ui.lounge_review_view.ViewRatingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.rallazo.app.ui.lounge_review_view.ViewRatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed, so the next pass registers the new view
            // model's state LiveData.
            mDirtyFlags |= 0x2L;
        }
        // property id of the viewModel variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.rallazo.app.ui.lounge_review_view.ViewRatingState>) object, fieldId);
        }
        return false;
    }
    /**
     * Called through onFieldChange when the LiveData registered in slot 0 changes; other field ids
     * are ignored and return false.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.rallazo.app.ui.lounge_review_view.ViewRatingState> ViewModelState, int fieldId) {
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
        java.lang.String viewModelStateTitle = null;
        boolean viewModelStateHasReviews = false;
        boolean viewModelStateHasReviewsEquals0 = false;
        com.rallazo.app.ui.lounge_review_view.ViewRatingState viewModelState = null;
        java.util.List<com.rallazo.app.ui.lounge_review_view.ReviewItem> viewRatingStateReviews = null;
        com.rallazo.app.ui.lounge_review_view.ViewRatingViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<com.rallazo.app.ui.lounge_review_view.ViewRatingState> viewModelState1 = null;

        // All three bits share mask 0x7, so a view model change, a state change or invalidateAll
        // each recompute every value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelState1 = viewModel.getState();
                }
            // Registering null, when there is no view model or no state, drops any earlier
            // observation, so a replaced view model's state stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelState1);


                if (viewModelState1 != null) {
                    viewModelState = viewModelState1.getValue();
                }


                // With no state value, the title and review list stay null and hasReviews stays
                // false.
                if (viewModelState != null) {
                    viewRatingStateReviews = viewModelState.getReviews();
                    viewModelStateTitle = viewModelState.getTitle();
                    viewModelStateHasReviews = viewModelState.getHasReviews();
                }


                // This is the inverse of hasReviews. For example, hasReviews true gives false for
                // the scroll container and true for the reviews frame; no state gives true and
                // false.
                viewModelStateHasReviewsEquals0 = (viewModelStateHasReviews) == (false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelStateTitle);
            // Each adapter receives the value from the previous pass along with the new one.
            app.view2.ViewVisibilityUtils.setVisibilityIfChanged(this.scrollContainer, mOldScrollVisible, viewModelStateHasReviewsEquals0);
            app.view2.ViewVisibilityUtils.setVisibilityIfChanged(this.reviewsFrame, mOldReviewVisible, viewModelStateHasReviews);
            recycler.RecyclerBindingAdapters.setRecyclerItems(this.reviewsList, mOldReviews, viewRatingStateReviews);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Remembers what was applied so the next pass can compare against it; both booleans
            // start false and the list starts null.
            this.mOldScrollVisible = viewModelStateHasReviewsEquals0;
            this.mOldReviewVisible = viewModelStateHasReviews;
            this.mOldReviews = viewRatingStateReviews;
        }
    }
    // values from the previous binding pass
    private boolean mOldScrollVisible;
    private boolean mOldReviewVisible;
    private java.util.List<com.rallazo.app.ui.lounge_review_view.ReviewItem> mOldReviews;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
