/*
 * Binds order-history entries to RecyclerView rows and wires each row's buttons to the actions
 * that the order's status allows. bindOrderViewHolder first calls showHideButtons to choose the
 * visible controls and click handlers for that status. It then fills in the store details, one
 * inflated row per ordered item, a stacked price breakdown and an optional VAT disclaimer. Click
 * handlers either forward to listener fields that the host sets through setters, or start
 * OrderProvider and POSProvider requests whose callbacks report the outcome in a one-button
 * dialog. Subclasses supply the adapter's own create, bind and count methods, plus the disclaimer
 * text and the held-order cancel logic.
 */
package com.welsanix.sky.grabsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanix.sky.grabsdk.util.format.CurrencyFormatter;

import org.json.JSONException;
import org.json.JSONObject;

import resids.ViewHelper;

/**
 * Abstract base for order-history adapters. It does not implement RecyclerView.Adapter's
 * view-holder creation, binding or item-count methods, so a concrete subclass provides them and
 * calls bindOrderViewHolder for order rows.
 */
public abstract class OrderHistoryBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for resources and strings, for the logged-in user's email lookup and for starting the
     * support activity.
     */
    public Context mContext;
    /**
     * Every listener field stays null until its setter runs. The handlers below that use a
     * listener check it for null first, so a tap with no listener set does nothing.
     */
    public CursusOrderCancelledListener mOrderCancelledListener;
    public CursusOrderRatingChangeListener mRatingChangeListener;
    public CursusOrderBuyAgainListener mOrderBuyAgainListener;
    public OrderHistoryFragment.ShowMoreOrdersListener mShowMoreOrdersListener;
    public ConfirmPendingOrderListener mConfirmPendingOrderListener;
    public MapLaunchListener mapLaunchListener;
    /**
     * Built once from mContext in the constructor and reused for every item row and
     * price-breakdown row.
     */
    public LayoutInflater mInflater;
    /**
     * Flag passed to the constructor and left public for subclasses.
     */
    public boolean mOrdersLoadedFromLocal;
    public abstract boolean isEUDatacenter(CursusOrder order);
    /**
     * bindOrderViewHolder shows the disclaimer view only when this returns a non-empty string, so
     * returning null or an empty string hides it.
     */
    public abstract String checkForEUDisclaimer(CursusOrder order);
    /**
     * Called from both cancel controls of a pending order. It receives the order id and the
     * holder's adapter position as read at click time, which is RecyclerView.NO_POSITION (-1) if
     * the row is no longer bound.
     */
    public abstract void handleCancelHeldOrder(String orderId, int position);

    public interface CursusOrderCancelledListener {
        void orderCancelled(int position);
    }

    // Rating Order History listener
    public interface CursusOrderRatingChangeListener {
        /**
         * Receives the stored rating after openRatingActivity rounds it to a whole number, so an
         * order whose rating float is 0 arrives as 0.
         */
        void orderRatingChangeRequested(int rating, CursusOrder order);
    }

    // Order Again listener
    public interface CursusOrderBuyAgainListener {
        /**
         * is_grab_order is true when the tap comes from the shop-the-store button and false when
         * it comes from the buy-again button; implementations tell the two apart by this flag
         * alone.
         */
        void orderBuyAgain(CursusOrder order, boolean is_grab_order);
    }

    public interface ConfirmPendingOrderListener {
        /**
         * Fired only after a held order has passed the inventory check and the server has reported
         * success in saving it as active.
         */
        void confirmPendingOrder();
    }

    public interface MapLaunchListener {
        /**
         * Receives the order passed to handleMapActivityLaunch.
         */
        void launchMapActivity(CursusOrder order);
    }

    /**
     * Pairs an order with an int row type so a subclass can keep a mixed list of rows. getItem and
     * getOrder return the same object, and the type values are not defined in this class.
     */
    public class HistoryItem {
        public CursusOrder order;
        public int type;

        public HistoryItem(CursusOrder order, int type) { this.type = type; this.order=order;  }

        public CursusOrder getOrder() {return order;}

        public int getType() {
            return type;
        }

        public Object getItem() {
            return order;
        }
    }

    public MapLaunchListener getMapLaunchListener() {
        return mapLaunchListener;
    }

    public ConfirmPendingOrderListener getConfirmPendingOrderListener() {
        return mConfirmPendingOrderListener;
    }

    public void setConfirmPendingOrderListener(ConfirmPendingOrderListener confirmPendingOrderListener) {
        mConfirmPendingOrderListener = confirmPendingOrderListener;
    }

    public CursusOrderCancelledListener getOrderCancelledListener() {
        return mOrderCancelledListener;
    }

    public CursusOrderRatingChangeListener getRatingChangeListener() {
        return mRatingChangeListener;
    }

    public CursusOrderBuyAgainListener getOrderBuyAgainListener() {
        return mOrderBuyAgainListener;
    }

    public OrderHistoryFragment.ShowMoreOrdersListener getShowMoreOrdersListener() {
        return mShowMoreOrdersListener;
    }

    /**
     * Stores the context and flag and builds the shared inflater. All listeners start as null, so
     * callers set them before rows can act on taps.
     */
    public OrderHistoryBaseAdapter(Context context, boolean ordersLoadedFromLocal) {
        mContext = context;
        mOrdersLoadedFromLocal = ordersLoadedFromLocal;
        mInflater = LayoutInflater.from(mContext);
    }

    // Set listener to respond to cancel orders
    public void setOrderCancelledListener(CursusOrderCancelledListener listener) {
        mOrderCancelledListener = listener;
    }

    // Set listener to respond to rating changes
    public void setOnRatingChangeListener(CursusOrderRatingChangeListener listener) {
        mRatingChangeListener = listener;
    }

    public void setOrderBuyAgainListener(CursusOrderBuyAgainListener listener) {
        mOrderBuyAgainListener = listener;
    }

    public void setShowMoreOrdersListener(OrderHistoryFragment.ShowMoreOrdersListener listener) {
        mShowMoreOrdersListener = listener;
    }

    public void setMapLaunchListener(MapLaunchListener listener) { mapLaunchListener = listener; }

    /**
     * Rebuilds the row completely on every bind. RecyclerView reuses holders, so both child
     * containers are emptied before they are filled, and every visibility is set explicitly so
     * nothing carries over from the previous order.
     */
    public void bindOrderViewHolder(OrderHistoryViewHolder viewHolder, final CursusOrder order) {
        // Visibility and click handlers are settled before the text is filled. For a cancelled
        // order, showHideButtons hides orderIds, and the text set later still goes into the hidden
        // view.
        showHideButtons(order, viewHolder);

        viewHolder.airport.setText(order.getAirportIdent());
        viewHolder.terminalName.setText(order.getNearestGateToStore());
        viewHolder.storeName.setText(order.getStoreName());
        viewHolder.orderDate.setText(order.getTransactionDateDisplay());
        viewHolder.orderTime.setText(order.getTransactionTimeDisplay());

        viewHolder.orderItems.removeAllViews();
        for (CursusOrderItem item : order.getItemList()) {
            // The price string is parsed to a float for the formatter. A null string throws
            // NullPointerException and a non-numeric one throws NumberFormatException; either one
            // ends the bind partway through.
            Float f = Float.parseFloat(item.getOrderItemPrice());
            // Inflated with no parent, so the root's layout_ attributes are dropped and addView
            // gives the row the container's default layout params.
            View itemView = mInflater.inflate(R.layout.order_detail_item, null, false);
            // These casts require the views with these ids in order_detail_item to be
            // StyledTextView instances; any other view type throws ClassCastException.
            TextView itemName = (StyledTextView) itemView.findViewById(R.id.order_detail_name);
            TextView itemPrice = (StyledTextView) itemView.findViewById(R.id.order_detail_price);
            StyledTextView item_sub_item_name = (StyledTextView) itemView.findViewById(R.id.order_detail_subitem_name);
            StyledTextView item_sub_item_price = (StyledTextView) itemView.findViewById(R.id.order_detail_subitem_price);
            TextView itemQuantity = (StyledTextView) itemView.findViewById(R.id.order_detail_quantity);
            StyledTextView item_special_notes = (StyledTextView) itemView.findViewById(R.id.order_detail_special_notes);

            itemName.setText(item.getOrderItemName());
            itemPrice.setText(CurrencyFormatter.format(f,""));
            itemQuantity.setText(item.getOrderItemQuantity());

            // Item has instructions
            if (!StringHelpers.isNullOrEmpty(item.getInstructions())){
                item_special_notes.setText(item.getInstructions());
                item_special_notes.setVisibility(View.VISIBLE);
            } else {
                item_special_notes.setVisibility(View.GONE);
            }

            // Order Item has sub items
            if(item.getOrderComponents().size() > 0){
                for (int i=0;i < item.getOrderComponents().size(); i++) {
                    item_sub_item_name.append(item.getOrderComponents().get(i).getName());
                    item_sub_item_price.append(item.getOrderComponents().get(i).getPrice());
                    if (i < item.getOrderComponents().size() - 1) {
                        item_sub_item_name.append(System.getProperty("line.separator"));
                        item_sub_item_name.append(System.getProperty("line.separator"));
                        item_sub_item_price.append(System.getProperty("line.separator"));
                        item_sub_item_price.append(System.getProperty("line.separator"));
                    }
                }
                item_sub_item_name.setVisibility(View.VISIBLE);
                item_sub_item_price.setVisibility(View.VISIBLE);
            } else {
                item_sub_item_name.setVisibility(View.GONE);
                item_sub_item_price.setVisibility(View.GONE);
            }
            viewHolder.orderItems.addView(itemView);
        }

        // The breakdown rows go into a RelativeLayout. Each label sits below the previous label,
        // and each value aligns to its own label's baseline at the end edge.
        viewHolder.priceBreakdownView.removeAllViews();
        // Holds the last label added. While it is null, the row being placed is the first one and
        // is pinned to the parent's top.
        View prev = null;
        Resources res;
        for (CursusOrderLineItem item : order.getCostBreakdown()) {
            StyledTextView label;
            StyledTextView labelValue;
            RelativeLayout.LayoutParams lp;
            RelativeLayout.LayoutParams lpValue;
            res = viewHolder.priceBreakdownView.getContext().getResources();
            // A line whose type is TOTAL, in any letter case, uses the bold layout, fills the
            // parent height and gets a bottom margin; every other line uses the book style and
            // wraps its content. A null type identifier throws NullPointerException here.
            if(item.getOrderLineItemTypeIdentifier().equalsIgnoreCase("TOTAL")) {
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                lpValue = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                label = (StyledTextView) mInflater.inflate(R.layout.styled_textview_bold_large_black, null, false);
                labelValue = (StyledTextView) mInflater.inflate(R.layout.styled_textview_bold_large_black, null, false);
                lp.bottomMargin = res.getDimensionPixelSize(R.dimen.order_history_v3_top_margin_medium);
            } else {
                lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lpValue = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                label = (StyledTextView) mInflater.inflate(R.layout.styled_textview_book_large_black, null, false);
                labelValue = (StyledTextView) mInflater.inflate(R.layout.styled_textview_book_large_black, null, false);
            }

            // Set texts
            label.setText(item.getItemLabel());
            label.setGravity(Gravity.CENTER_VERTICAL);
            // Fresh ids keep each inflated copy distinct. Every row inflates the same layout, and
            // the BELOW and ALIGN_BASELINE rules find their anchor views by id.
            label.setId(ViewCompat.generateViewId());
            labelValue.setText(item.getAmountDisplay());
            labelValue.setGravity(Gravity.CENTER_VERTICAL);
            labelValue.setId(ViewCompat.generateViewId());

            // Set params and margins
            lp.leftMargin = res.getDimensionPixelSize(R.dimen.order_row_text_margin_side);
            lpValue.rightMargin = res.getDimensionPixelSize(R.dimen.order_row_text_margin_side);
            lpValue.addRule(RelativeLayout.ALIGN_BASELINE, label.getId());
            // END serves layout directions resolved by start and end, and RIGHT serves layouts
            // that only honour left and right, so the value is right-aligned either way.
            lpValue.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            lpValue.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

            // For three lines Subtotal, Tax and Total: Subtotal is pinned to the top with the
            // medium margin, Tax sits below Subtotal and Total below Tax, each 5dp lower,
            // converted to pixels.
            if(prev == null) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                lp.topMargin = res.getDimensionPixelSize(R.dimen.order_history_v3_top_margin_medium);
            } else {
                lp.addRule(RelativeLayout.BELOW, prev.getId());
                lp.topMargin = Utils.convertDpToPixelInt(viewHolder.priceBreakdownView.getContext(), 5.0f);
            }
            label.setLayoutParams(lp);
            labelValue.setLayoutParams(lpValue);

            viewHolder.priceBreakdownView.addView(label);
            viewHolder.priceBreakdownView.addView(labelValue);
            prev = label;
        }

        // set up the POS IDs too if set
        if (!StringHelpers.isNullOrEmpty(order.getPosId())) {
            // With a POS id the text reads, for example, Order # 123 - A45; without one it reads
            // Order # 123.
            viewHolder.orderIds.setText(String.format("Order # %s - %s", order.getOrderId(), order.getPosId()));
        } else {
            viewHolder.orderIds.setText(String.format("Order # %s", order.getOrderId()));
        }

        // Display EU VAT Disclaimer if the store is located in the EU
        String vatDisclaimer = checkForEUDisclaimer(order);
        if (!StringHelpers.isNullOrEmpty(vatDisclaimer)){
            viewHolder.euVATDisclaimer.setVisibility(View.VISIBLE);
            viewHolder.euVATDisclaimer.setText(vatDisclaimer);
        }else{
            viewHolder.euVATDisclaimer.setVisibility(View.GONE);
        }
    }

    /**
     * Rounds half up to pick a star drawable, so 2.5 becomes 3 and 4.4 becomes 4. A rounded value
     * outside 1 to 5 matches no case and leaves the button's current image unchanged, which on a
     * recycled holder is the image of the previous order.
     */
    private void setRatingButtonImage(float storeOrderRating, OrderHistoryViewHolder viewHolder) {
        int rounded = Math.round(storeOrderRating);
        switch(rounded){
            case 1:
                viewHolder.rateThisOrderButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.oh_rate_1_star));
                break;
            case 2:
                viewHolder.rateThisOrderButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.oh_rate_2_star));
                break;
            case 3:
                viewHolder.rateThisOrderButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.oh_rate_3_star));
                break;
            case 4:
                viewHolder.rateThisOrderButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.oh_rate_4_star));
                break;
            case 5:
                viewHolder.rateThisOrderButton.setImageDrawable(mContext.getResources().getDrawable(R.drawable.oh_rate_5_star));
                break;
        }
    }

    /**
     * Sets the completed-order handlers again on each bind, so taps act on this order and not on
     * the one the recycled holder showed before. The two receipt buttons differ only in the
     * isExpensify flag they pass. All three rating views open the same rating flow, using the
     * rating captured at bind time.
     */
    private void setTailButtonCompletedEvents(final CursusOrder order, final float storeRating, OrderHistoryViewHolder viewHolder){
        ViewHelper.setOnClickListener(viewHolder.emailReceipt, new OnClickListener() {
            public void onClick(View v) {
                sendEmailReceipt(order.getOrderId(), false);
            }
        });

        ViewHelper.setOnClickListener(viewHolder.submitToExpensify, new OnClickListener() {
            public void onClick(View v) {
                sendEmailReceipt(order.getOrderId(),true);
            }
        });

        ViewHelper.setOnClickListener(viewHolder.rateThisOrderLayout, new OnClickListener() {
            public void onClick(View v) {
                openRatingActivity(storeRating, order);
            }
        });

        ViewHelper.setOnClickListener(viewHolder.rateThisOrderButton, new OnClickListener() {
            public void onClick(View v) {
                openRatingActivity(storeRating, order);
            }
        });

        ViewHelper.setOnClickListener(viewHolder.orderComment, new OnClickListener() {
            public void onClick(View v) {
                openRatingActivity(storeRating, order);
            }
        });
    }

    // show the different types of buttons based on the status of the order
    public void showHideButtons(final CursusOrder order, final OrderHistoryViewHolder viewHolder) {
        // Shows Order IDs if Order Id is present
        if(StringHelpers.isNullOrEmpty(order.getOrderId()) || order.getOrderStatus() == CursusOrder.OrderStatus.Cancelled){
            // Order ids are hidden when the id is empty or the order is cancelled; either
            // condition alone is enough.
            viewHolder.orderIds.setVisibility(View.GONE);
        }else{
            viewHolder.orderIds.setVisibility(View.VISIBLE);
        }

        // A cancelled order gets a red store-details background, the rejection title, message and
        // divider, and no price breakdown. Every other status restores the white background and
        // the breakdown, which a recycled holder needs after it has shown a cancelled order.
        if (order.getOrderStatus() == CursusOrder.OrderStatus.Cancelled) {
            viewHolder.rejectedOrderTitle.setVisibility(View.VISIBLE);
            viewHolder.storeDetailsView.setBackgroundColor(mContext.getResources().getColor(R.color.background_red));
            viewHolder.priceBreakdownView.setVisibility(View.GONE);
            viewHolder.rejectOrderMsg.setVisibility(View.VISIBLE);
            viewHolder.rejectOrderDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rejectedOrderTitle.setVisibility(View.GONE);
            viewHolder.storeDetailsView.setBackgroundColor(mContext.getResources().getColor(R.color.cursus_white));
            viewHolder.priceBreakdownView.setVisibility(View.VISIBLE);
            viewHolder.rejectOrderMsg.setVisibility(View.GONE);
            viewHolder.rejectOrderDivider.setVisibility(View.GONE);
        }

        // hide buy again if store is no longer available
        if (order.isStoreAvailable() && order.getOrderStatus() == CursusOrder.OrderStatus.Complete) {
            // Reached only for complete orders whose store is available. A complete order from an
            // unavailable store takes the else branch, which repeats the rating setup but keeps
            // buy again hidden.
            viewHolder.buyAgain.setVisibility(View.VISIBLE);
            viewHolder.buyAgainDivider.setVisibility(View.VISIBLE);
            // Offer buy again only for partial or repeatable orders, otherwise shop the store
            if (!order.isPartialOrder() && !order.isRepeatableOrder()) {
                // An order that is neither partial nor repeatable shows the shop-store label and
                // passes true to the buy-again listener. A partial or repeatable order shows the
                // buy-again label and passes false.
                viewHolder.buyAgain.setText(R.string.order_history_shop_store);
                ViewHelper.setOnClickListener(viewHolder.buyAgain, new OnClickListener() {
                    public void onClick(View v) {
                        handleContinueShopping(order);
                    }
                });
            } else {
                viewHolder.buyAgain.setText(R.string.order_history_buy_again);
                ViewHelper.setOnClickListener(viewHolder.buyAgain, new OnClickListener() {
                    public void onClick(View v) {
                        handleBuyAgain(order);
                    }
                });
            }
            viewHolder.tailButtonsCompleted.setVisibility(View.VISIBLE);

            // The order counts as unrated when its rating string is empty or
            // getStoreOrderRatingFloat returns 0; then only the rate-this-order prompt is shown.
            // Otherwise the star button is shown, and the comment with its separator appears only
            // when a comment exists.
            if (StringHelpers.isNullOrEmpty(order.getStoreOrderRating()) || order.getStoreOrderRatingFloat() == 0f) {
                viewHolder.rateThisOrderLayout.setVisibility(View.VISIBLE);
                viewHolder.rateThisOrderButton.setVisibility(View.GONE);
                viewHolder.orderCommentSeparator.setVisibility(View.GONE);
                viewHolder.orderComment.setVisibility((View.GONE));
            } else {
                viewHolder.rateThisOrderLayout.setVisibility(View.GONE);
                viewHolder.rateThisOrderButton.setVisibility(View.VISIBLE);
                if(!StringHelpers.isNullOrEmpty(order.getStoreOrderComment())) {
                    viewHolder.orderCommentSeparator.setVisibility(View.VISIBLE);
                    viewHolder.orderComment.setVisibility(View.VISIBLE);
                    viewHolder.orderComment.setText(order.getStoreOrderComment());
                } else {
                    viewHolder.orderCommentSeparator.setVisibility(View.GONE);
                    viewHolder.orderComment.setVisibility((View.GONE));
                }
                // set the image rating for the button
                setRatingButtonImage(order.getStoreOrderRatingFloat(), viewHolder);
            }
            // Complete orders never show the action bar used for pending and cancelled orders.
            viewHolder.tailButtons.setVisibility(View.GONE);
            setTailButtonCompletedEvents(order, order.getStoreOrderRatingFloat(), viewHolder);

        } else {
            viewHolder.buyAgain.setVisibility(View.GONE);
            viewHolder.buyAgainDivider.setVisibility(View.GONE);
            // A complete order whose store is unavailable gets the same rating controls as above,
            // with no buy-again button.
            if (order.getOrderStatus() == CursusOrder.OrderStatus.Complete) {
                viewHolder.tailButtonsCompleted.setVisibility(View.VISIBLE);

                if (StringHelpers.isNullOrEmpty(order.getStoreOrderRating()) || order.getStoreOrderRatingFloat() == 0f) {
                    viewHolder.rateThisOrderLayout.setVisibility(View.VISIBLE);
                    viewHolder.orderCommentSeparator.setVisibility(View.GONE);
                    viewHolder.rateThisOrderButton.setVisibility(View.GONE);
                    viewHolder.orderComment.setVisibility((View.GONE));
                } else {
                    viewHolder.rateThisOrderLayout.setVisibility(View.GONE);
                    viewHolder.rateThisOrderButton.setVisibility(View.VISIBLE);
                    if(!StringHelpers.isNullOrEmpty(order.getStoreOrderComment())) {
                        viewHolder.orderCommentSeparator.setVisibility(View.VISIBLE);
                        viewHolder.orderComment.setVisibility(View.VISIBLE);
                        viewHolder.orderComment.setText(order.getStoreOrderComment());
                    } else {
                        viewHolder.orderCommentSeparator.setVisibility(View.GONE);
                        viewHolder.orderComment.setVisibility((View.GONE));
                    }
                    // set the image rating for the button
                    setRatingButtonImage(order.getStoreOrderRatingFloat(), viewHolder);
                }
                viewHolder.tailButtons.setVisibility(View.GONE);
                setTailButtonCompletedEvents(order, order.getStoreOrderRatingFloat(), viewHolder);
            } else {
                // For non-complete statuses, Pending gets cancel and place-now actions, Cancelled
                // gets a support contact on the same cancel button, and any other status shows no
                // action bar.
                viewHolder.tailButtonsCompleted.setVisibility(View.GONE);
                if (order.getOrderStatus() == CursusOrder.OrderStatus.Pending) {
                    viewHolder.tailButtons.setVisibility(View.VISIBLE);
                    viewHolder.placeOrderBackground.setVisibility(View.VISIBLE);
                    viewHolder.cancelOrder.setText(R.string.cancel_order);
                    // One listener is shared by the inline cancel button and the snackbar cancel
                    // view. The position is read on click, so it reflects the row's current place
                    // in the list rather than its place at bind time.
                    final OnClickListener cancelListener = new OnClickListener() {
                        public void onClick(View v) {
                            handleCancelHeldOrder(order.getOrderId(), viewHolder.getAdapterPosition());
                        }
                    };
                    ViewHelper.setOnClickListener(viewHolder.cancelOrderSnackbar, cancelListener);
                    ViewHelper.setOnClickListener(viewHolder.cancelOrder, cancelListener);

                    final OnClickListener placeOrderListener = new OnClickListener() {
                        public void onClick(View v) {
                            // Passes an empty token to the inventory check, then converts the held
                            // order to an active one; see confirmPendingOrder.
                            confirmPendingOrder(order.getStoreWaypointID(),"",order.getOrderId());
                        }
                    };
                    ViewHelper.setOnClickListener(viewHolder.placeOrderNow, placeOrderListener);
                    ViewHelper.setOnClickListener(viewHolder.placeOrderBackgroundSnackbar, placeOrderListener);
                }
                else {
                    if (order.getOrderStatus() == CursusOrder.OrderStatus.Cancelled) {
                        viewHolder.tailButtons.setVisibility(View.VISIBLE);
                        viewHolder.placeOrderBackground.setVisibility(View.GONE);
                        // The cancel button is relabelled and rewired here, so a holder reused
                        // from a pending row does not keep the cancel action.
                        viewHolder.cancelOrder.setText(R.string.order_history_contact_grab);
                        ViewHelper.setOnClickListener(viewHolder.cancelOrder, new OnClickListener() {
                            public void onClick(View v) {
                                handleGrabSupport();
                            }
                        });
                    } else {
                        viewHolder.tailButtons.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Shows a one-button dialog over the SDK's current activity instead of mContext, so a current
     * activity must exist when this is called. The button colour is overridden only when the
     * configured highlight colour is non-zero. The dialog closes on the button or the back key.
     */
    public void alertMessage(String errorMessage){
        View errorMessageLayout = LayoutInflater.from(Grab.getInstance().getCurrentActivity()).inflate(R.layout.post_webservice_alert_prompt, null);
        TextView confirm_text = (StyledTextView) errorMessageLayout.findViewById(R.id.okayConfirmation);
        TextView alertHeader = (StyledTextView) errorMessageLayout.findViewById(R.id.alertHeader);
        TextView alertText = (StyledTextView) errorMessageLayout.findViewById(R.id.alertText);

        confirm_text.setText("OKAY");
        alertHeader.setText(Grab.getAlertTitle());
        alertText.setText(errorMessage);
        if(Grab.getGrabStyles().getGrabHighlightedTextColor() != 0){
            confirm_text.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Grab.getInstance().getCurrentActivity());
        dialogBuilder.setView(errorMessageLayout);
        dialogBuilder.setCancelable(true);
        final AlertDialog alertDialog = dialogBuilder.create();

        // The handler captures alertDialog, which already exists because create() ran before the
        // listener was attached.
        ViewHelper.setOnClickListener(confirm_text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Chains two requests: the inventory check must pass before the held order is saved as active.
     * An error on either request shows the generic failure text. Success ends with a list reload
     * and a host notification instead of a dialog.
     */
    private void confirmPendingOrder(String storeWayPointId, String token, final String orderId) {
        POSProvider posProvider = new POSProvider();
        posProvider.checkInventoryAvailability(Grab.getInstance().getCurrentActivity(), storeWayPointId, token, true, new Procedure<HttpGenericResponse<JSONObject>>() {
            @Override
            public void execute(HttpGenericResponse<JSONObject> posHttpGenericResponse) {
                if (posHttpGenericResponse.Error == null) {
                    try {
                        // getString throws JSONException when the key is missing, and the catch
                        // below turns that into the generic failure alert.
                        String exception = posHttpGenericResponse.ResponseObject.getString("exception");
                        // compareToIgnoreCase("") is non-zero for any non-empty string, so any
                        // exception text from the inventory check stops the flow and is shown to
                        // the user.
                        if (exception != null && exception.compareToIgnoreCase("") != 0) {
                            alertMessage(exception);
                        } else {
                            OrderProvider orderProvider = new OrderProvider();
                            orderProvider.SaveHoldOrderToActiveOrder(Grab.getInstance().getCurrentActivity(),Grab.getLoginManager().getUserEmail(mContext), orderId, true, new Procedure<HttpGenericResponse<JSONObject>>() {
                                @Override
                                public void execute(HttpGenericResponse<JSONObject> orderHttpGenericResponse) {
                                    if (orderHttpGenericResponse.Error == null && orderHttpGenericResponse.ResponseObject != null) {
                                        // success defaults to false when absent, so a response
                                        // without it counts as a failure. In that case the
                                        // response's exception text is shown, or the generic
                                        // message if that text is missing.
                                        boolean success = orderHttpGenericResponse.ResponseObject.optBoolean("success", false);
                                        if (success){
                                            // On success the list is asked to reload more orders
                                            // before the host is notified. Either listener may be
                                            // unset, and each is checked on its own.
                                            if (getShowMoreOrdersListener() != null){
                                                getShowMoreOrdersListener().showMoreOrders(true);
                                            }

                                            if (getConfirmPendingOrderListener() != null){
                                                getConfirmPendingOrderListener().confirmPendingOrder();
                                            }
                                        }else{
                                            String orderFailureMsg = orderHttpGenericResponse.ResponseObject.optString("exception", mContext.getString(R.string.failed_to_confirm_order));
                                            alertMessage(orderFailureMsg);
                                        }
                                    } else {
                                        alertMessage(mContext.getString(R.string.failed_to_confirm_order));
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        alertMessage(mContext.getString(R.string.failed_to_confirm_order));
                    }
                } else {
                    alertMessage(mContext.getString(R.string.failed_to_confirm_order));
                }
            }
        });
    }

    /**
     * Requests that the order's receipt be sent for the logged-in user's email. Only a successful
     * response shows a confirmation, worded differently when isExpensify is true; an error
     * response shows nothing.
     */
    private void sendEmailReceipt(String orderId, boolean isExpensify){
        OrderProvider orderProvider = new OrderProvider();
        orderProvider.sendOrderConfirmation(Grab.getInstance().getCurrentActivity(),Grab.getLoginManager().getUserEmail(mContext), orderId,isExpensify, new Procedure<HttpGenericResponse<JSONObject>>() {
            @Override
            public void execute(HttpGenericResponse<JSONObject> httpGenericResponse) {
                if (httpGenericResponse.Error == null ) {
                    if (isExpensify){
                        alertMessage(mContext.getString(R.string.order_confirmation_expensify_emailed));
                    } else {
                        alertMessage(mContext.getString(R.string.order_confirmation_emailed));
                    }
                }
            }
        });
    }

    private void handleContinueShopping(CursusOrder order) {
        // This is the shop-the-store path, so it passes true as is_grab_order.
        if (getOrderBuyAgainListener() != null) {
            getOrderBuyAgainListener().orderBuyAgain(order, true);
        }
    }

    private void handleBuyAgain(CursusOrder order) {
        // This is the buy-again path for partial or repeatable orders, so it passes false as
        // is_grab_order.
        if (getOrderBuyAgainListener() != null) {
            getOrderBuyAgainListener().orderBuyAgain(order, false);
        }
    }

    public void openRatingActivity(float storeOrderRating, CursusOrder order){
        if (getRatingChangeListener() != null) {
            // Rounds to whole stars before notifying the listener: 3.6 gives 4, and an unrated
            // order at 0 gives 0.
            getRatingChangeListener().orderRatingChangeRequested(Math.round(storeOrderRating), order);
        }
    }

    public void handleGrabSupport() {
        Intent helpIntent;
        try {
            // The help-center activity is looked up by name through reflection, so this works
            // whether or not that class exists in the running app.
            Class helpCenterClass = Class.forName("com.welsanix.sky.cursus.utility.GrabHelpCenter");
            helpIntent = new Intent(mContext, helpCenterClass);
        } catch (ClassNotFoundException e) {
            // When the class is absent, the fallback is an ACTION_VIEW intent that opens the help
            // web page instead.
            helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://help.shopsupport.example/"));
        }
        // Both intents are started from mContext.
        mContext.startActivity(helpIntent);
    }

    public void handleMapActivityLaunch(CursusOrder order) {
        // Does nothing when no map listener has been set.
        if (getMapLaunchListener() != null) {
            getMapLaunchListener().launchMapActivity(order);
        }
    }
}
