package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base binding for the offer code layout. Its seven views are public final fields, assigned once
 * in the constructor.
 */
public abstract class OfferCodeContentBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final android.widget.TextView merchantName;
    @NonNull
  public final android.widget.ImageView qrImage;
    @NonNull
  public final android.widget.TextView redemptionButton;
    @NonNull
  public final android.widget.TextView shortDescription;
    @NonNull
  public final android.widget.TextView voucherCode;
    @NonNull
  public final android.widget.TextView instructionTitle;
    @NonNull
  public final android.widget.ScrollView scrollView;

  protected OfferCodeContentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView merchantName, android.widget.ImageView qrImage, android.widget.TextView redemptionButton, android.widget.TextView shortDescription, android.widget.TextView voucherCode, android.widget.TextView instructionTitle, android.widget.ScrollView scrollView
      ) {
    // The local field count is passed through unchanged from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantName = merchantName;
    this.qrImage = qrImage;
    this.redemptionButton = redemptionButton;
    this.shortDescription = shortDescription;
    this.voucherCode = voucherCode;
    this.instructionTitle = instructionTitle;
    this.scrollView = scrollView;
  }

}
