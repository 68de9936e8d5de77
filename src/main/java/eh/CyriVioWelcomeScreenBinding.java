package eh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallazo3.R;

/**
 * View binding of fragment_cyrivio_welcome_screen: the views that the welcome screen reads by id.
 */
public final class CyriVioWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coWarningLayout;

  @NonNull
  public final Button cyriVioActivateCtaButton;

  @NonNull
  public final ImageView cyriVioCloseIcon;

  @NonNull
  public final ImageView ivCoWarning;

  private CyriVioWelcomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coWarningLayout, @NonNull Button cyriVioActivateCtaButton,
      @NonNull ImageView cyriVioCloseIcon, @NonNull ImageView ivCoWarning) {
    this.rootView = rootView;
    this.coWarningLayout = coWarningLayout;
    this.cyriVioActivateCtaButton = cyriVioActivateCtaButton;
    this.cyriVioCloseIcon = cyriVioCloseIcon;
    this.ivCoWarning = ivCoWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CyriVioWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned, with parent still supplying layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cyrivio_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CyriVioWelcomeScreenBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup it still holds the missing view's id
    // for the error message.
    int id = R.id.coWarningLayout;
    LinearLayout coWarningLayout = ViewBindings.findChildViewById(rootView, id);
    if (coWarningLayout != null) {
      id = R.id.cyriVioActivateCtaButton;
      Button cyriVioActivateCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (cyriVioActivateCtaButton != null) {
        id = R.id.cyriVioCloseIcon;
        ImageView cyriVioCloseIcon = ViewBindings.findChildViewById(rootView, id);
        if (cyriVioCloseIcon != null) {
          id = R.id.ivCoWarning;
          ImageView ivCoWarning = ViewBindings.findChildViewById(rootView, id);
          if (ivCoWarning != null) {
            // Casts the root, which throws ClassCastException when the root is not a LinearLayout.
            return new CyriVioWelcomeScreenBinding((LinearLayout) rootView, coWarningLayout,
                cyriVioActivateCtaButton, cyriVioCloseIcon, ivCoWarning);
          }
        }
      }
    }
    // Example: when coWarningLayout is found but the button is not, id is still
    // R.id.cyriVioActivateCtaButton, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
