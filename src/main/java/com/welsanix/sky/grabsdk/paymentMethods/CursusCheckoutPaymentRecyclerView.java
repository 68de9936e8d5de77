/*
 * Feeds the checkout payment list: each CheckoutCardOptionsItem's type is mapped to a view type,
 * onCreateViewHolder inflates the matching layout and builds a holder that finds that layout's
 * views, and onBindViewHolder copies the item's data into them. For example, a list of header,
 * card, card, footer gives view types 1, 2, 2, 3 and getItemCount returns 4. Header rows take no
 * data from their item. The click listener and the list are plain fields read when holders are
 * later created or bound, so they must be set before the rows they should affect.
 */
package com.welsanix.sky.grabsdk.paymentMethods;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanix.sky.grabsdk.R;
import com.welsanix.sky.grabsdk.commonclasses.CursusUser;
import com.welsanix.sky.grabsdk.commonclasses.MarketingOptInData;

import java.util.Collections;
import java.util.List;

public class CursusCheckoutPaymentRecyclerView extends RecyclerView.Adapter<CursusCheckoutPaymentOptionsViewHolder> {

    /**
     * Starts empty, giving zero rows; the constructor replaces it with the given list, which must
     * not be null because getItemCount calls size on it.
     */
    public List<CheckoutCardOptionsItem> list = Collections.emptyList();
    /**
     * Rebuilt on every footer bind, so it holds the opt-in data read by the latest bind.
     */
    public MarketingOptInData mMarketingOptInData;

    /**
     * Handed to each holder at creation, so holders made before setClickListner is called keep the
     * earlier listener, null by default.
     */
    public CursusCheckoutPaymentOptionsViewHolder.ClickListner mClickListner;

    public LayoutInflater inflanter;
    public Context mContext;

    public CursusCheckoutPaymentRecyclerView(Context context, List<CheckoutCardOptionsItem> list) {
        this.list = list;
        mContext = context;
        inflanter = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull CursusCheckoutPaymentOptionsViewHolder holder, int position) {
        CheckoutCardOptionsItem listItem = list.get(position);
        switch (listItem.getCardOptionsType()) {
            case CARD_OPTION_LIST_ITEM:


                // Both branches set the background, checked state and selected state, because a
                // recycled holder otherwise keeps whatever its previous item set.
                if (listItem.isSelected())
                {

                    holder.getRowSelectableArea().setBackgroundColor(mContext.getResources().getColor(R.color.cursus_white));
                    holder.getCheckBoxArea().setChecked(true);
                    holder.getCheckBoxArea().setSelected(true);

                } else {

                    holder.getRowSelectableArea().setBackgroundColor(mContext.getResources().getColor(R.color.grab_row_background_color));
                    holder.getCheckBoxArea().setChecked(false);
                    holder.getCheckBoxArea().setSelected(false);
                }

                // A card image value above 0 is used as a drawable resource id; 0 or less hides
                // the image and removes its space.
                if (listItem.getCardImage() > 0) {
                    holder.getCardImage().setVisibility(View.VISIBLE);
                    holder.getCardImage().setImageResource(listItem.getCardImage());
                } else {
                    holder.getCardImage().setVisibility(View.GONE);
                }
                holder.getCardName().setText(listItem.getCardType());
                holder.getCardNickName().setText(listItem.getCardNickName());
                holder.getCardNumber().setText(listItem.getCardNumber());
                holder.getCardExpirationDate().setText(listItem.getCardExpirationDateString());
                break;
            case CARD_OPTION_FOOTER:

                // The miles account link is hidden on every footer bind.
                holder.getRewardMilesAccount().setVisibility(View.GONE);
                // Any exception while building or reading the opt-in data hides the message and
                // checkbox, the same result as having no marketing message.
                try {
                    mMarketingOptInData = new MarketingOptInData(mContext);
                    if (mMarketingOptInData.hasMarketingMessage()) {
                        boolean isCheckedMarketingOptIn;
                        try {
                            new CursusUser();
                            isCheckedMarketingOptIn = mMarketingOptInData.isCustomerMarketingDictionary();
                        } catch (Exception e) {
                            // A failure reading the customer's stored choice leaves the box shown
                            // but unchecked, rather than hiding it.
                            isCheckedMarketingOptIn = false;
                        }
                        holder.getMarketingOptInCheckBox().setSelected(isCheckedMarketingOptIn);
                        holder.getMarketingOptInCheckBox().setChecked(isCheckedMarketingOptIn);
                        if (isCheckedMarketingOptIn) {
                            // These icons replace any style drawable the holder set, so the box's
                            // image follows the stored choice.
                            holder.getMarketingOptInCheckBox().setButtonDrawable(R.drawable.icon_checkout_check);
                        } else {
                            holder.getMarketingOptInCheckBox().setButtonDrawable(R.drawable.icon_checkout_uncheck);
                        }
                        holder.getMarketing_Opt_In_MessageText().setVisibility(View.VISIBLE);
                        holder.getMarketingOptInCheckBox().setVisibility(View.VISIBLE);
                        // For HTML text, LinkMovementMethod makes the links inside the message
                        // respond to taps.
                        if (mMarketingOptInData.hasMarketingMessageWithHTML()) {
                            holder.getMarketing_Opt_In_MessageText().setMovementMethod(LinkMovementMethod.getInstance());
                            holder.getMarketing_Opt_In_MessageText().setText(mMarketingOptInData.getMarketingMessageHTML());
                        } else {
                            holder.getMarketing_Opt_In_MessageText().setText(mMarketingOptInData.getMarketingMessage());
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the space of both views, so the
                        // footer's height does not change.
                        holder.getMarketing_Opt_In_MessageText().setVisibility(View.INVISIBLE);
                        holder.getMarketingOptInCheckBox().setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex)
                {
                    holder.getMarketing_Opt_In_MessageText().setVisibility(View.INVISIBLE);
                    holder.getMarketingOptInCheckBox().setVisibility(View.INVISIBLE);

                }

                // A non-empty promotion description swaps the add-promo link for the heading,
                // amount and remove-discount views; null or an empty string shows only the
                // add-promo link.
                if (listItem.getGrabPromotionDescription() != null && listItem.getGrabPromotionDescription().length() > 0) {
                    holder.getAddPromoCode().setVisibility(View.GONE);
                    holder.getPromoHeading().setVisibility(View.VISIBLE);
                    holder.getPromoAmount().setVisibility(View.VISIBLE);
                    holder.getRemoveDiscount().setVisibility(View.VISIBLE);
                    holder.getPromoHeading().setText(listItem.getGrabPromotionDescription());
                    holder.getPromoAmount().setText(listItem.getGrabPromotionFormattedAmount());

                    // The opt-in message and checkbox are anchored below the remove-discount view;
                    // the layout params are changed in place, and addRule with BELOW replaces any
                    // earlier anchor, so a recycled footer that switches between the two cases
                    // moves correctly.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)holder.getMarketing_Opt_In_MessageText().getLayoutParams();
                    lp.addRule(RelativeLayout.BELOW, R.id.payment_footer_remove_discount);
                    lp = (RelativeLayout.LayoutParams)holder.getMarketingOptInCheckBox().getLayoutParams();
                    lp.addRule(RelativeLayout.BELOW, R.id.payment_footer_remove_discount);

                } else {
                    holder.getAddPromoCode().setVisibility(View.VISIBLE);
                    holder.getPromoHeading().setVisibility(View.GONE);
                    holder.getPromoAmount().setVisibility(View.GONE);
                    holder.getRemoveDiscount().setVisibility(View.GONE);

                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)holder.getMarketing_Opt_In_MessageText().getLayoutParams();
                    // Here the opt-in views sit directly below the add-promo link, since the promo
                    // views are GONE.
                    lp.addRule(RelativeLayout.BELOW, R.id.addPromoCode);

                    lp = (RelativeLayout.LayoutParams)holder.getMarketingOptInCheckBox().getLayoutParams();
                    lp.addRule(RelativeLayout.BELOW, R.id.addPromoCode);
                }
                break;
        }
    }

    @Override
    public CursusCheckoutPaymentOptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = inflanter.inflate(R.layout.creditcard_checkout_header, parent, false);
                break;
            case 2:
                view = inflanter.inflate(R.layout.creditcard_checkout_view, parent, false);
                break;
            case 3:
                view = inflanter.inflate(R.layout.creditcard_checkout_footer, parent, false);
                break;
            // Any other view type, such as 0, still inflates the card layout, but the holder looks
            // up none of its views for it.
            default:
                view = inflanter.inflate(R.layout.creditcard_checkout_view, parent, false);
                break;
        }
        return new CursusCheckoutPaymentOptionsViewHolder(mContext, view, viewType, mClickListner);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps item types to the numbers onCreateViewHolder and the holder constructor switch on;
        // any other type gives 0.
        switch (list.get(position).getCardOptionsType()) {
            case CARD_OPTION_HEADER:
                return 1;
            case CARD_OPTION_LIST_ITEM:
                return 2;
            case CARD_OPTION_FOOTER:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Must be called before rows are created for clicks on them to reach the listener, because
     * each holder copies it when built.
     */
    public void setClickListner(CursusCheckoutPaymentOptionsViewHolder.ClickListner clickListner) {
        this.mClickListner = clickListner;
    }

    /**
     * Only swaps the list reference; the rows on screen change only after one of the adapter's
     * notify methods is called.
     */
    public void updateListData(List<CheckoutCardOptionsItem> listData) {
        this.list = listData;
    }

}
