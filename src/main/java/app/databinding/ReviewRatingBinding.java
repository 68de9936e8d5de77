/*
 * Keeps a rating row in step with its RatingItem through a two-bit dirty mask: setViewModel marks
 * 0x1 and invalidateAll assigns 0x2, and each requests a rebind. executeBindings swaps the mask
 * out under the lock and, when either bit is set, rewrites the title and the rating bar from the
 * item. No fields inside the RatingItem are observed, so a change there shows only after
 * setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.ui.lounge_review_view.ReviewItem.RatingItem;
import com.rallazo.app.views.ratingbar.RatingBar;
import app.ratingbar.binding.RatingBarBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a RatingItem's text, rating and maximum onto a title view and the inherited rating bar.
 */
public class ReviewRatingBinding extends ListItemRatingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleView;

    private long dirtyFlags = -1L;

    public ReviewRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots: the root at 0, the title at 1 and the rating bar at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                3, sIncludes, sViewsWithIds));
    }

    private ReviewRatingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no observed fields, and onFieldChange returns false for every id.
        super(bindingComponent, view, 0
                , (RatingBar) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the view model variable, the same id setViewModel notifies. A value that is not
        // a RatingItem fails the cast.
        if (6 == variableId) {
            setViewModel((RatingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RatingItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelMax = 0;
        int viewModelValue = 0;
        RatingItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves the title null and both numbers at 0, and those values are
            // still written to the views.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getText();
                // read viewModel.max
                viewModelMax = viewModel.getRatingMaxValue();
                // read viewModel.value
                viewModelValue = viewModel.getRating();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // The value is passed before the maximum. For example, an item rated 3 with maximum 5
            // leads to setRatingBarValues(ratingBar, 3, 5).
            RatingBarBindings.setRatingBarValues(this.ratingBar, viewModelValue, viewModelMax);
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
            // Assigns 0x2, which passes the 0x3 mask, so the next pass rewrites both views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
