/*
 * Declares an abstract binding for a notice layout holding a close button, title, message and
 * icon, plus the NoticeViewModel a subclass stores in setViewModel. The constructor only keeps the
 * four views a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.ui.notice.NoticeViewModel;

public abstract class NoticeBinding extends ViewDataBinding {
    /**
     * May be null, since setViewModel accepts null.
     */
    protected NoticeViewModel viewModel;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView iconImage;

    protected NoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Button closeButton, TextView titleText, TextView messageText,
                            ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
    }

    public abstract void setViewModel(@Nullable NoticeViewModel viewModel);
}
