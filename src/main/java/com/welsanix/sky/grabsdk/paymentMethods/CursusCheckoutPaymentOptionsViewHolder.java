/*
 * Holds the views of one row in the checkout payment list, looking up only the views that belong
 * to the row's viewType: 1 for a header text, 2 for a selectable card row, 3 for the footer with
 * add-payment, miles account, promo and marketing opt-in controls. Each clickable view is passed
 * to ViewHelper.attachClick together with this holder, and onClick forwards the clicked view and
 * the row position to the ClickListner given at construction. The adapter reads the views back
 * through the getters when binding, so a getter returns null for any view outside the row's type.
 */
package com.welsanix.sky.grabsdk.paymentMethods;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanix.sky.grabsdk.Grab;
import com.welsanix.sky.grabsdk.R;
import com.welsanix.sky.grabsdk.StyledTextView;

import helpers.ViewHelper;

public class CursusCheckoutPaymentOptionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public StyledTextView marketingMessage;

    public ImageView cardImage;
    public StyledTextView newPaymentMethod;
    public StyledTextView rewardMilesAccount;
    public StyledTextView headerText;
    public StyledTextView cardNickName;

    public StyledTextView cardName;
    public StyledTextView cardNumber;
    public StyledTextView cardExpirationDate;
    public RelativeLayout rowSelectableArea;

    public CheckBox checkBoxArea;
    public StyledTextView addPromoCode;
    public StyledTextView promoHeading;
    public StyledTextView promoAmount;
    public StyledTextView removeDiscount;

    public CheckBox marketing_opt_in_checkbox;
    public StyledTextView marketing_opt_in_message;

    /**
     * Supplied by the adapter when the holder is created and may be null, in which case onClick
     * does nothing.
     */
    public CursusCheckoutPaymentOptionsViewHolder.ClickListner mClickListner;
    public Context mContext;

    /**
     * viewType is expected to be one of the values from the adapter's getItemViewType; any other
     * value, such as 0, matches no case and leaves every view field null.
     */
    public CursusCheckoutPaymentOptionsViewHolder(Context context, View itemView, int viewType, CursusCheckoutPaymentOptionsViewHolder.ClickListner listner) {
        super(itemView);
        this.mContext = context;

        this.mClickListner = listner;

        switch(viewType) {
            case 1:
                this.headerText = itemView.findViewById(R.id.headerText);
                break;
            case 2:
                this.cardImage = itemView.findViewById(R.id.cardImage);
                this.cardName = itemView.findViewById(R.id.cardName);
                this.cardNumber = itemView.findViewById(R.id.cardNumber);
                this.cardExpirationDate = itemView.findViewById(R.id.cardExpirationDate);
                this.cardNickName = itemView.findViewById(R.id.cardNickName);

                this.rowSelectableArea = itemView.findViewById(R.id.rowSelectableArea);
                ViewHelper.attachClick(rowSelectableArea, this);
                this.checkBoxArea = itemView.findViewById(R.id.checkBoxArea);
                ViewHelper.attachClick(checkBoxArea, this);

                // A style drawable, when present, replaces the checkbox's button images; when the
                // style gives null the layout's own images stay.
                StateListDrawable drawable = Grab.getGrabStyles().getCheckBoxCheckStateDrawables(this.mContext);
                if (drawable != null) {
                    this.checkBoxArea.setButtonDrawable(drawable);
                }
                break;
            case 3:
                this.newPaymentMethod = itemView.findViewById(R.id.newPaymentMethod);
                ViewHelper.attachClick(newPaymentMethod, this);
                this.rewardMilesAccount = itemView.findViewById(R.id.rewardMilesAccount);
                ViewHelper.attachClick(rewardMilesAccount, this);
                this.addPromoCode = itemView.findViewById(R.id.addPromoCode);
                ViewHelper.attachClick(addPromoCode, this);

                // A highlighted color of 0 is treated as unset, so the three link texts keep the
                // colors from their layout.
                if ( Grab.getGrabStyles().getGrabHighlightedTextColor() != 0 ) {
                    this.newPaymentMethod.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
                    this.rewardMilesAccount.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
                    this.addPromoCode.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
                }

                this.promoHeading = itemView.findViewById(R.id.payment_footer_promo_heading);
                this.promoAmount = itemView.findViewById(R.id.payment_footer_promo_amount);
                this.removeDiscount = itemView.findViewById(R.id.payment_footer_remove_discount);
                ViewHelper.attachClick(removeDiscount, this);

                this.marketing_opt_in_message = itemView.findViewById(R.id.marketing_opt_in_message);
                this.marketing_opt_in_checkbox = itemView.findViewById(R.id.marketing_opt_in_checkbox);
                ViewHelper.attachClick(marketing_opt_in_checkbox, this);
                // Starts unchecked; the adapter sets the actual opt-in state and button image each
                // time it binds a footer.
                marketing_opt_in_checkbox.setChecked(false);
                StateListDrawable mkDrawable = Grab.getGrabStyles().getCheckBoxCheckStateDrawables(this.mContext);
                if (mkDrawable != null) {
                    this.marketing_opt_in_checkbox.setButtonDrawable(mkDrawable);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (mClickListner != null) {
            // The position is read at click time rather than stored at construction, so it
            // reflects whichever item the holder is bound to when the click happens.
            int position = getPosition();
            mClickListner.itemClicked(view, position);
        }
    }

    /**
     * One callback serves every clickable view of every row type, so the implementer has to tell
     * them apart from the view argument.
     */
    public interface ClickListner {
        void itemClicked(View view, int position);
    }

    public ImageView getCardImage() {
        return this.cardImage;
    }

    /**
     * Non-null only for a holder built with viewType 1.
     */
    public StyledTextView getHeaderText() { return this.headerText; }

    public StyledTextView getNewPaymentMethod() { return this.newPaymentMethod; }
    public StyledTextView getRewardMilesAccount() { return this.rewardMilesAccount; }

    /**
     * The card getters return null unless the holder was built with viewType 2.
     */
    public StyledTextView getCardName() {
        return this.cardName;
    }

    public StyledTextView getCardNickName() {
        return this.cardNickName;
    }

    public StyledTextView getCardNumber() {
        return this.cardNumber;
    }

    public StyledTextView getCardExpirationDate() {
        return this.cardExpirationDate;
    }

    public RelativeLayout getRowSelectableArea() {
        return this.rowSelectableArea;
    }

    public CheckBox getCheckBoxArea() {
        return this.checkBoxArea;
    }

    /**
     * The footer getters from here down return null unless the holder was built with viewType 3.
     */
    public StyledTextView getAddPromoCode() {
        return this.addPromoCode;
    }

    public StyledTextView getPromoHeading() {
        return this.promoHeading;
    }

    public StyledTextView getPromoAmount() { return this.promoAmount; }

    public StyledTextView getRemoveDiscount() { return this.removeDiscount; }

    public CheckBox getMarketingOptInCheckBox() { return this.marketing_opt_in_checkbox; }

    public StyledTextView getMarketing_Opt_In_MessageText() { return this.marketing_opt_in_message; }
}
