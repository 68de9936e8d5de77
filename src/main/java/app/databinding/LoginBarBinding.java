/*
 * Holds the views of a login bar layout, looked up by id. bind treats the given view as the
 * ConstraintLayout root, finds the top border and the login button among its children, and throws
 * an exception naming the first id not found.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallazo3.R;
import androidx.viewbinding.ViewBindings;

public final class LoginBarBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout loginBarLayout;

    @NonNull
    public final View borderTop;

    @NonNull
    public final Button loginButton;

    private LoginBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loginBarLayout, @NonNull View borderTop, @NonNull Button loginButton) {
        this.rootView = rootView;
        this.loginBarLayout = loginBarLayout;
        this.borderTop = borderTop;
        this.loginButton = loginButton;
    }

    @NonNull
    public static LoginBarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. Breaking out of this block therefore leaves id at
        // the view that was not found, and the code after the block names it in the message.
        missingId: {
            // The root is cast here, so a view of any other type fails with ClassCastException
            // before any lookup.
            ConstraintLayout loginBarLayout = (ConstraintLayout) rootView;

            id = R.id.login_bar_border_top;
            View borderTop = ViewBindings.findChildViewById(rootView, id);
            if (borderTop == null) {
                break missingId;
            }

            id = R.id.login_button;
            Button loginButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            return new LoginBarBinding((ConstraintLayout) rootView, loginBarLayout, borderTop, loginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
