/*
 * Holds typed references to all 24 views of the card details layout, plus a nullable slot for the
 * edit card view model. A concrete subclass supplies the constructor arguments and implements
 * setViewModel. The constructor only stores each argument in the matching field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.ui.dmc.card_scanning.viewmodel.EditCardDetailsViewModel;
import com.rallazo.app.views.TintableEditText;

public abstract class CardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView cardNumberLabel;

  /**
   * The four dividers are typed as plain View, so only generic View methods apply to them without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView expiryIcon;

  @NonNull
  public final ConstraintLayout expiryLayout;

  @NonNull
  public final TextView expiryLabel;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  /**
   * The three card inputs, for number, expiry and CVV, are TintableEditText fields and not
   * platform EditText fields.
   */
  @NonNull
  public final TintableEditText cvvInput;

  @NonNull
  public final ImageView cvvIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView cvvLabel;

  @NonNull
  public final TintableEditText expiryInput;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final LinearLayout inputsContainer;

  @NonNull
  public final TintableEditText numberInput;

  @NonNull
  public final LinearLayout manualLayout;

  @NonNull
  public final LinearLayout scanLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until a view model is set, so code in a subclass must check it before use.
   */
  @Nullable
  protected EditCardDetailsViewModel viewModel;

  /**
   * The arguments are positional and do not follow the field order. Several share a type: three
   * TintableEditText, four View, four LinearLayout, three ImageView and six TextView. A swapped
   * argument therefore compiles and silently binds the wrong view.
   */
  protected CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, View divider1, View divider2, View divider3, View divider4,
      TintableEditText numberInput, TintableEditText expiryInput, TintableEditText cvvInput,
      LinearLayout inputsContainer, ImageView cardIcon, ConstraintLayout cardLayout,
      TextView cardNumberLabel, ConstraintLayout expiryLayout, TextView expiryLabel,
      TextView cvvLabel, ImageView expiryIcon, ImageView cvvIcon, TextView titleText,
      LinearLayout scanLayout, LinearLayout manualLayout, LinearLayout footerLayout,
      FrameLayout progressFrame, TextView errorText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.numberInput = numberInput;
    this.expiryInput = expiryInput;
    this.cvvInput = cvvInput;
    this.inputsContainer = inputsContainer;
    this.cardIcon = cardIcon;
    this.cardLayout = cardLayout;
    this.cardNumberLabel = cardNumberLabel;
    this.expiryLayout = expiryLayout;
    this.expiryLabel = expiryLabel;
    this.cvvLabel = cvvLabel;
    this.expiryIcon = expiryIcon;
    this.cvvIcon = cvvIcon;
    this.titleText = titleText;
    this.scanLayout = scanLayout;
    this.manualLayout = manualLayout;
    this.footerLayout = footerLayout;
    this.progressFrame = progressFrame;
    this.errorText = errorText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable EditCardDetailsViewModel viewModel);
}
