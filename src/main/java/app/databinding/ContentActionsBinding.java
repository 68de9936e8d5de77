/*
 * Declares the abstract binding shape for a layout with an action button, title, subtitle and icon
 * driven by a NoticeViewModel2 item. The constructor stores the four views a subclass hands in,
 * and each subclass implements setItem to store the item and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.config.NoticeViewModel2;

public abstract class ContentActionsBinding extends ViewDataBinding {
    // Public defined widgets
    @NonNull public final Button actionButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ImageView iconImage;

    // Protected defined props
    protected NoticeViewModel2 item;

    protected ContentActionsBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    Button actionButton,
                                    TextView titleText,
                                    TextView subtitleText,
                                    ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    /**
     * Bind the given NoticeViewModel2 instance
     */
    public abstract void setItem(@Nullable NoticeViewModel2 item);
}
