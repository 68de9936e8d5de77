/*
 * Declares an abstract binding for the list_item_rating_label layout with one String variable,
 * label, which subclasses store and apply in setLabel. The static inflate methods inflate that
 * layout and return its binding, using the default binding component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallazo3.R;

public abstract class ListItemRatingLabelBinding extends ViewDataBinding {
    protected String label;

    protected ListItemRatingLabelBinding(@NonNull Object bindingComponent, @NonNull View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setLabel(@Nullable String label);

    @NonNull
    public static ListItemRatingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemRatingLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. With
        // attachToRoot true, the view is also added to root.
        return inflateInternal(inflater, R.layout.list_item_rating_label, root, attachToRoot, component);
    }
}
