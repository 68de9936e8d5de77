/*
 * Shows one order's details as a RecyclerView list. Position 0 is a header, and each later row is
 * one entry of the order's card display order. getItemViewType turns each card, and for some cards
 * the order status, into a type id. onCreateViewHolder inflates the layout for that id and applies
 * styling and click listeners once per holder, and onBindViewHolder fills each holder from the
 * shared mCursusOrder. The map row loads a web page into a WebView whose JavaScript bridge reports
 * the page width so the view can centre it. updateOrder swaps the order and airport info and
 * rebinds every row, and cancelling a held order goes through OrderProvider and reports back
 * through the cancelled-order listener.
 */
package com.welsanix.sky.grabsdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanix.sky.grabsdk.util.CursusLog;

import org.json.JSONException;
import org.json.JSONObject;

import instrumentation.ViewInstrumentation;

/**
 * List adapter for a single order, layered on OrderHistoryBaseAdapter, which supplies the shared
 * order row holder, mContext and the support, map and rating launch helpers called here. Every
 * bind reads the same mCursusOrder, so the whole list always describes one order.
 */
public class OrderSnackbarAdapter extends OrderHistoryBaseAdapter {

    /**
     * View type ids. RecyclerView only needs them to be distinct; TYPE_HEADER_PENDING is 8 rather
     * than continuing the sequence, and it is used only at position 0 while the order is Pending.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_HEADER_PENDING = 8;
    public static final int TYPE_PREP = 1;
    public static final int TYPE_MSG = 2;
    public static final int TYPE_ORDER = 3;
    public static final int TYPE_HELP = 4;
    public static final int TYPE_TIP_RATING = 5;
    public static final int TYPE_MAP = 6;
    public static final int TYPE_PROMOTION = 7;
    /**
     * The order shown; its getOrderCardDisplayOrder() list sets both the row count and which card
     * each row shows. It is replaced only through updateOrder.
     */
    public CursusOrder mCursusOrder;
    /**
     * Airport info for this order; the EU data-centre flag and the VAT disclaimer are read from
     * it.
     */
    public GrabOrderAirportInfo mAirportCurrencySymbol;


    /**
     * The featureRefNumber flag goes straight to the base adapter; this class only stores the
     * order and the airport info.
     */
    public OrderSnackbarAdapter(Context context, CursusOrder cursusOrder, GrabOrderAirportInfo airportInfo, boolean featureRefNumber) {
        super(context, featureRefNumber);

        mCursusOrder = cursusOrder;
        mAirportCurrencySymbol = airportInfo;
    }

    /**
     * Holder for the preparation timeline card: store, airport and gate text, three quotation
     * bubbles (one shown at a time), a timeline image driven by image level, and three numbered
     * steps, each a circle plus a text.
     */
    public class OrderSnackbarPrepViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout mainContainer;
        public StyledTextView storeTitle;
        public StyledTextView airport;
        public StyledTextView gate;
        public StyledTextView quotationPrep;
        public StyledTextView quotationReady;
        public StyledTextView quotationComplete;
        public ImageView timeline;
        public StyledTextView stepsCircle1;
        public StyledTextView stepsText1;
        public StyledTextView stepsCircle2;
        public StyledTextView stepsText2;
        public StyledTextView stepsCircle3;
        public StyledTextView stepsText3;

        public OrderSnackbarPrepViewHolder(View view) {
            super(view);

            mainContainer = view.findViewById(R.id.order_history_snackbar_timeline);
            storeTitle = view.findViewById(R.id.order_history_snackbar_storename);
            airport = view.findViewById(R.id.order_history_snackbar_airport);
            gate = view.findViewById(R.id.order_history_snackbar_gate);
            quotationPrep = view.findViewById(R.id.order_history_snackbar_quotation_prep);
            quotationReady = view.findViewById(R.id.order_history_snackbar_quotation_ready);
            quotationComplete = view.findViewById(R.id.order_history_snackbar_quotation_complete);
            timeline = view.findViewById(R.id.order_history_snackbar_timeline_im);
            stepsCircle1 = view.findViewById(R.id.order_history_snackbar_steps_circle_1);
            stepsText1 = view.findViewById(R.id.order_history_snackbar_steps_text_1);
            stepsCircle2 = view.findViewById(R.id.order_history_snackbar_steps_circle_2);
            stepsText2 = view.findViewById(R.id.order_history_snackbar_steps_text_2);
            stepsCircle3 = view.findViewById(R.id.order_history_snackbar_steps_circle_3);
            stepsText3 = view.findViewById(R.id.order_history_snackbar_steps_text_3);

        }
    }

    /**
     * Holder for the header at position 0 when the order is not Pending; bindHeaderView sets which
     * of its two labels show from the order status.
     */
    public class OrderSnackbarHeaderViewHolder extends RecyclerView.ViewHolder {
        public StyledTextView thankYouTitle;
        public StyledTextView getThankYouSubtitle;

        public OrderSnackbarHeaderViewHolder(View view) {
            super(view);

            thankYouTitle = view.findViewById(R.id.orderhistory_snackbar_thankyou_label);
            getThankYouSubtitle = view.findViewById(R.id.orderhistory_snackbar_thankyou_sublabel);
        }
    }

    /**
     * Holder for the Pending header: store at gate, pickup time, the prompt to place the order,
     * and a disclaimer shown only when the order has multiple locations.
     */
    public class OrderSnackbarPendingHeaderViewHolder extends RecyclerView.ViewHolder {
        public StyledTextView headerStoreGate;
        public StyledTextView headerPickupTime;
        public StyledTextView headerAfterPlaceNow;
        public StyledTextView headerMultLocationDisclaimer;

        public OrderSnackbarPendingHeaderViewHolder(View view) {
            super(view);

            headerStoreGate = view.findViewById(R.id.orderhistory_snackbar_pending_header_store_gate);
            headerPickupTime = view.findViewById(R.id.orderhistory_snackbar_pending_header_pickup_time);
            headerAfterPlaceNow = view.findViewById(R.id.orderhistory_snackbar_pending_header_pickup_after_place);
            headerMultLocationDisclaimer = view.findViewById(R.id.orderhistory_snackbar_pending_header_mult_location_disclaimer);
        }
    }

    /**
     * Holder for a plain message card whose text comes from the order's message.
     */
    public class OrderSnackbarMsgViewHolder extends RecyclerView.ViewHolder {
        public StyledTextView msgText;

        public OrderSnackbarMsgViewHolder(View view) {
            super(view);

            msgText = view.findViewById(R.id.orderhistory_snackbar_msg_text);
        }
    }

    /**
     * Holder for the help card; the click listener on helpMain is attached once, at creation.
     */
    public class OrderSnackbarHelpViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout helpMain;
        public StyledTextView helpText;

        public OrderSnackbarHelpViewHolder(View view) {
            super(view);

            helpMain = view.findViewById(R.id.orderhistory_snackbar_help_view);
            helpText = view.findViewById(R.id.orderhistory_snackbar_help_text);
        }
    }

    /**
     * Holder for the rating card: either the need-rate prompt, or the star image with an optional
     * divider and comment.
     */
    public class OrderSnackbarTipRatingViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ratingView;
        public StyledTextView txtNeedRate;
        public ImageView imgRatingStars;
        public ImageView imgDivider;
        public StyledTextView txtRateComment;

        public OrderSnackbarTipRatingViewHolder(View view) {
            super(view);

            ratingView  =   view.findViewById(R.id.orderhistory_snackbar_rating_view);
            txtNeedRate =   view.findViewById(R.id.orderhistory_snackbar_rating_text_need_rate);
            imgRatingStars =   view.findViewById(R.id.orderhistory_snackbar_rating_stars);
            imgDivider =   view.findViewById(R.id.orderhistory_snackbar_rating_divider);
            txtRateComment =   view.findViewById(R.id.orderhistory_snackbar_rating_comment);

        }
    }

    /**
     * Holder for the promotion card; its root click opens the invite/share screen.
     */
    public class OrderSnackbarPromotionViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout promotionMain;
        public StyledTextView promotionText;

        public OrderSnackbarPromotionViewHolder(View view) {
            super(view);

            promotionMain   =   view.findViewById(R.id.orderhistory_snackbar_promotion_view);
            promotionText   =   view.findViewById(R.id.orderhistory_snackbar_promotion_text);

        }
    }

    /**
     * Holder for the map card. touchOverlay takes the clicks that open the map screen, and
     * contentWidth holds the page width reported by JavaScript, 0 until it arrives.
     */
    public class OrderSnackbarMapViewHolder extends RecyclerView.ViewHolder {
        public CardView mapView;
        public CustomWebView mapWebView;
        public LinearLayout mapMessageView;
        public StyledTextView txtStore;
        public StyledTextView txtGate;
        public StyledTextView txtTakeMeThere;
        public FrameLayout touchOverlay;
        public int contentWidth = 0;

        public OrderSnackbarMapViewHolder(View view) {
            super(view);

            mapView = view.findViewById(R.id.orderhistory_snackbar_map_view);
            mapWebView  =   view.findViewById(R.id.orderhistory_snackbar_map_webview);
            mapMessageView  =   view.findViewById(R.id.orderhistory_snackbar_map_message_view);
            txtStore    =   view.findViewById(R.id.orderhistory_snackbar_map_store);
            txtGate =   view.findViewById(R.id.orderhistory_snackbar_map_gate);
            txtTakeMeThere = view.findViewById(R.id.orderhistory_snackbar_map_take_me_there);
            touchOverlay    =   view.findViewById(R.id.orderhistory_snackbar_map_touch_overlay);

        }
    }

    /**
     * Object exposed to the map page's JavaScript under the name HTMLOUT. Each map holder gets its
     * own instance, so a reported width goes only to that holder.
     */
    public class JavaScriptInterface {
        public OrderSnackbarMapViewHolder mapViewHolder;

        public  JavaScriptInterface(OrderSnackbarMapViewHolder mapView) {
            this.mapViewHolder = mapView;
        }

        /**
         * Called by the injected script from onPageFinished with the page's scrollWidth. WebView
         * calls bridge methods off the UI thread, which is why the scroll is posted. A null value
         * is ignored, and text that is not an integer makes Integer.parseInt throw.
         */
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void getContentWidth(String value) {
            if (value != null) {
                mapViewHolder.contentWidth = Integer.parseInt(value);
                // The width arrives after onPageFinished has scrolled, so centre again on the UI
                // thread.
                mapViewHolder.mapWebView.post(() -> mapViewHolder.mapWebView.scrollTo(
                        mapViewHolder.contentWidth / 2,
                        mapViewHolder.mapWebView.getContentHeight() / 2));

            }
        }


    }

    /**
     * One extra row for the header at position 0; every card in the display order follows it. An
     * empty card list still gives one row.
     */
    @Override
    public int getItemCount() {
        return mCursusOrder.getOrderCardDisplayOrder().size() + 1;
    }

    /**
     * Position 0 is always a header, chosen by status. Positions from 1 map to card index position
     * - 1, so position 3 reads card 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (mCursusOrder.getOrderStatus() == CursusOrder.OrderStatus.Pending) {
                return TYPE_HEADER_PENDING;
            }
            return TYPE_HEADER;
        } else {
            // The cast shows the list elements are typed as Object, so each entry must be a
            // CursusOrder.OrderCard; any other object throws ClassCastException here.
            CursusOrder.OrderCard orderCard = (CursusOrder.OrderCard) mCursusOrder.getOrderCardDisplayOrder().get(position - 1);
            switch (orderCard) {
                // The snackBar card shows the full order row while the order is Pending and the
                // preparation timeline in every other status.
                case snackBar:
                    if (mCursusOrder.getOrderStatus() == CursusOrder.OrderStatus.Pending) {
                        return TYPE_ORDER;
                    }
                    return TYPE_PREP;
                case message:
                    return TYPE_MSG;
                case help:
                    return TYPE_HELP;
                case order:
                    return TYPE_ORDER;
                case rating:
                    return TYPE_TIP_RATING;
                case map:
                    return TYPE_MAP;
                case promotion:
                    return TYPE_PROMOTION;
                default:
                    break;
            }
        }

        // Reached only by the default branch; -1 matches no case in onCreateViewHolder.
        return -1;
    }

    /**
     * The order argument is not used; the flag comes from the airport info held by the adapter.
     */
    @Override
    public boolean isEUDatacenter(CursusOrder order) {
        return Boolean.valueOf(mAirportCurrencySymbol.euDataCenter);
    }

    /**
     * Never returns null: a null or empty disclaimer becomes "".
     */
    @Override
    public String checkForEUDisclaimer(CursusOrder order) {
        if (!StringHelpers.isNullOrEmpty(mAirportCurrencySymbol.euVATDisclaimer)) {
            return mAirportCurrencySymbol.euVATDisclaimer;
        }
        return "";
    }

    /**
     * Each case inflates its layout without attaching it to parent (RecyclerView attaches it) and
     * runs one-time styling. Work in these style calls runs only when a holder is created, not on
     * each rebind, so it must not depend on the order.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.orderhistory_snackbar_thankyou, parent, false);
                viewHolder = new OrderSnackbarHeaderViewHolder(view);
                break;
            case TYPE_HEADER_PENDING:
                view = inflater.inflate(R.layout.orderhistory_snackbar_pending_header, parent, false);
                viewHolder = new OrderSnackbarPendingHeaderViewHolder(view);
                break;
            case TYPE_PREP:
                view = inflater.inflate(R.layout.orderhistory_snackbar_prep_view, parent, false);
                viewHolder = new OrderSnackbarPrepViewHolder(view);
                break;
            case TYPE_MSG:
                view = inflater.inflate(R.layout.orderhistory_snackbar_msg_view, parent, false);
                viewHolder = new OrderSnackbarMsgViewHolder(view);
                break;
            case TYPE_ORDER:
                view = inflater.inflate(R.layout.order_history_v3, parent, false);
                // TYPE_ORDER reuses the base adapter's order row layout and holder, then restyles
                // it for this card.
                viewHolder = new OrderHistoryViewHolder(view, mContext);
                styleOrderHistoryViewOnCreate((OrderHistoryViewHolder) viewHolder);
                break;
            case TYPE_HELP:
                view = inflater.inflate(R.layout.orderhistory_snackbar_help_view, parent, false);
                viewHolder = new OrderSnackbarHelpViewHolder(view);
                styleOrderSnackbarHelpViewOnCreate((OrderSnackbarHelpViewHolder) viewHolder);
                break;
            case TYPE_TIP_RATING:
                view = inflater.inflate(R.layout.orderhistory_snackbar_rating_view, parent, false);
                viewHolder = new OrderSnackbarTipRatingViewHolder(view);
                break;
            case TYPE_MAP:
                view = inflater.inflate(R.layout.orderhistory_snackbar_map_view, parent, false);
                viewHolder = new OrderSnackbarMapViewHolder(view);
                styleOrderSnackbarMapViewHolderOnCreate((OrderSnackbarMapViewHolder) viewHolder);
                break;
            case TYPE_PROMOTION:
                view = inflater.inflate(R.layout.orderhistory_snackbar_promotion_view, parent, false);
                viewHolder = new OrderSnackbarPromotionViewHolder(view);
                styleOrderSnackbarPromotionViewOnCreate((OrderSnackbarPromotionViewHolder) viewHolder);
                break;
        }
        // Null when viewType matches no case.
        return viewHolder;
    }

    /**
     * The cast for each case follows the holder's own view type, which onCreateViewHolder fixed,
     * so the holder class always matches. Position is not read, because every row binds from the
     * single mCursusOrder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case TYPE_HEADER:
                bindHeaderView((OrderSnackbarHeaderViewHolder) viewHolder, mCursusOrder);
                break;
            case TYPE_HEADER_PENDING:
                bindPendingHeaderView((OrderSnackbarPendingHeaderViewHolder) viewHolder, mCursusOrder);
                break;
            case TYPE_PREP:
                styleOrderSnackbarPrepViewOnBind((OrderSnackbarPrepViewHolder) viewHolder, mCursusOrder);
                break;
            case TYPE_MSG:
                bindMsgViewHolder((OrderSnackbarMsgViewHolder) viewHolder, mCursusOrder);
                break;
            case TYPE_ORDER:
                bindOrderViewHolder((OrderHistoryViewHolder) viewHolder, mCursusOrder);
                break;
            case TYPE_HELP:
                bindHelpViewHolder((OrderSnackbarHelpViewHolder) viewHolder, mCursusOrder);
                break;
            case TYPE_TIP_RATING:
                bindOrderSnackbarTipRatingViewHolder((OrderSnackbarTipRatingViewHolder) viewHolder, mCursusOrder);
                break;
            case TYPE_MAP:
                bindOrderSnackbarMapViewHolder((OrderSnackbarMapViewHolder) viewHolder, mCursusOrder);
                break;
            case TYPE_PROMOTION:
                bindPromotionViewHolder((OrderSnackbarPromotionViewHolder) viewHolder, mCursusOrder);
                break;
        }
    }

    /**
     * Picks the star image by rounding the rating: 3.5 rounds to 4 and 4.4 to 4. A rounded value
     * outside 1 to 5 matches no case and leaves the image as it was.
     */
    private void setRatingButtonImage(float rating, OrderSnackbarTipRatingViewHolder holder) {
        int roundedRating  = Math.round(rating);
        switch (roundedRating) {
            case 1:
                holder.imgRatingStars.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.oh_rate_1_star));
                break;
            case 2:
                holder.imgRatingStars.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.oh_rate_2_star));
                break;
            case 3:
                holder.imgRatingStars.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.oh_rate_3_star));
                break;
            case 4:
                holder.imgRatingStars.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.oh_rate_4_star));
                break;
            case 5:
                holder.imgRatingStars.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.oh_rate_5_star));
                break;
        }
    }

    /**
     * Sets equal left and right margins and keeps the vertical ones. The cast requires the view to
     * sit in a LinearLayout.
     */
    private void setHorizontalParams(View view, int value) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(
                Math.round(value),
                params.topMargin,
                Math.round(value),
                params.bottomMargin);
        view.setLayoutParams(params);
    }

    /**
     * Runs once per order row holder: a white background with a 1dp border and 5dp corners, card
     * margins equal to that border width, and equal side margins on the detail text views.
     */
    private void styleOrderHistoryViewOnCreate(OrderHistoryViewHolder holder) {

        // Converted once and reused, so the border width and the card margin are the same pixel
        // value.
        int orMargin = (int) Utils.convertDpToPixel(mContext, 1);
        int orCornerRounding = (int) Utils.convertDpToPixel(mContext, 5);
        holder.orderSummaryMain.setBackground(Utils.getBackgroundWithBorderAndRoundedCorners(
                mContext.getResources().getColor(R.color.cursus_white),
                mContext.getResources().getColor(R.color.store_text_regular),
                orCornerRounding,
                orMargin));

        // update orderSummaryMainCard params: margin
        LinearLayout.LayoutParams holderCardViewParams = (LinearLayout.LayoutParams) holder.orderSummaryMainCard.getLayoutParams();
        holderCardViewParams.setMargins(orMargin, orMargin, orMargin, orMargin);
        holder.orderSummaryMainCard.setLayoutParams(holderCardViewParams);


        int orRowTextMarginSide = Math.round(mContext.getResources()
                .getDimension(R.dimen.order_row_text_margin_side));
        int orRowTextTopMargin = Math.round(mContext.getResources()
                .getDimension(R.dimen.order_history_v3_top_margin_medium));

        // Set bottom padding of store row
        holder.storeDetailsView.setPadding(holder.storeDetailsView.getPaddingLeft(),
                holder.storeDetailsView.getPaddingTop(), holder.storeDetailsView.getPaddingRight(),
                Math.round(orRowTextTopMargin));

        // Set up store row gravity
        holder.storeDetailsView.setGravity(Gravity.LEFT);

        // Set left / right params on details text views
        setHorizontalParams(holder.storeName, orRowTextMarginSide);
        setHorizontalParams(holder.airport, orRowTextMarginSide);
        setHorizontalParams(holder.terminalName, orRowTextMarginSide);
        setHorizontalParams(holder.orderIds, orRowTextMarginSide);
        setHorizontalParams(holder.orderDate, orRowTextMarginSide);
        setHorizontalParams(holder.orderTime, orRowTextMarginSide);

        // update rejectedOrderTitle params: alignment
        LinearLayout.LayoutParams rejectParams = (LinearLayout.LayoutParams) holder.rejectedOrderTitle.getLayoutParams();
        rejectParams.gravity = Gravity.CENTER_HORIZONTAL;
        holder.rejectedOrderTitle.setLayoutParams(rejectParams);

    }


    /**
     * Text comes straight from the order's help message; the click handling was attached at
     * creation.
     */
    private void bindHelpViewHolder(OrderSnackbarHelpViewHolder holder, CursusOrder order) {
        holder.helpText.setText(order.getHelpMessage());
    }

    /**
     * Statuses not listed here, such as ReadyAndAvailable, change neither visibility nor colour,
     * so a recycled holder keeps its previous state.
     */
    private void bindHeaderView(OrderSnackbarHeaderViewHolder holder, CursusOrder order) {
        switch (order.getOrderStatus()) {
            case Canceled:
            case Pending: {
                // Hide TYF / Order Ready
                holder.thankYouTitle.setVisibility(View.GONE);
                holder.getThankYouSubtitle.setVisibility(View.GONE);
                break;
            }
            case Completed: {
                holder.thankYouTitle.setVisibility(View.VISIBLE);
                holder.getThankYouSubtitle.setVisibility(View.GONE);

                // Apply custom color if available
                int customHeaderTextColor = 0;
                if (Grab.getGrabStyles().getSnackbarOrderCompleteTopTextAndIconColor() != 0) {
                    customHeaderTextColor = Grab.getGrabStyles()
                            .getSnackbarOrderCompleteTopTextAndIconColor();
                }

                if (customHeaderTextColor != 0) {
                    // Color text title
                    holder.thankYouTitle.setTextColor(customHeaderTextColor);

                    // Color icon
                    Drawable bullet = holder.thankYouTitle.getCompoundDrawables()[0];
                    if (bullet != null) {
                        // mutate() gives this view its own drawable state, so the tint does not
                        // reach other views that load the same drawable resource. Only the left
                        // compound drawable, index 0, is tinted.
                        bullet.mutate().setColorFilter(customHeaderTextColor, PorterDuff.Mode.SRC_IN);
                    }
                }

                break;
            }
            case Placed:
            case Ready: {
                holder.thankYouTitle.setVisibility(View.VISIBLE);
                holder.getThankYouSubtitle.setVisibility(View.VISIBLE);

                // Apply custom color if available
                int customHeaderTextColor = 0;
                // Only the style value for the current status is used: a Ready order never takes
                // the Placed colour, and the reverse.
                if (order.getOrderStatus() == CursusOrder.OrderStatus.Ready
                        && Grab.getGrabStyles().getSnackbarOrderReadyTopTextAndIconColor() != 0) {
                    customHeaderTextColor = Grab.getGrabStyles().
                            getSnackbarOrderReadyTopTextAndIconColor();
                } else if (order.getOrderStatus() == CursusOrder.OrderStatus.Placed
                        && Grab.getGrabStyles().getSnackbarOrderPlacedTopTextAndIconColor() != 0) {
                    customHeaderTextColor = Grab.getGrabStyles().
                            getSnackbarOrderPlacedTopTextAndIconColor();
                }

                if (customHeaderTextColor != 0) {
                    // Color text
                    holder.thankYouTitle.setTextColor(customHeaderTextColor);
                    holder.getThankYouSubtitle.setTextColor(customHeaderTextColor);

                    // Color icon
                    Drawable bullet = holder.thankYouTitle.getCompoundDrawables()[0];
                    if (bullet != null) {
                        bullet.mutate().setColorFilter(customHeaderTextColor, PorterDuff.Mode.SRC_IN);
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds the Pending header, colouring the pickup time and the store and gate names with the
     * hold-order colour, or the default mustard colour when no style value is set (0).
     */
    private void bindPendingHeaderView(OrderSnackbarPendingHeaderViewHolder holder, CursusOrder order) {

        // Determine text color
        int styleA = 0;
        if (Grab.getGrabStyles().getSnackbarHoldOrderTextColor() != 0) {
            styleA = Grab.getGrabStyles().getSnackbarHoldOrderTextColor();
        } else {
            styleA = mContext.getResources().getColor(R.color.grab_orderhistory_mustardyellow);
        }

        // Format the disclaimer based on whether or not it is the uncertain location
        String storeAtGateFormat;
        // Both formats must take the store name and the gate as their two %s arguments, in that
        // order, with the store name first.
        if (order.hasMultipleLocations()) {
            storeAtGateFormat = mContext.getString(R.string.orderhistory_snackbar_pending_header_store_at_gate_format_w_disclaimer);
            holder.headerMultLocationDisclaimer.setVisibility(View.VISIBLE);
        } else {
            storeAtGateFormat = mContext.getString(R.string.orderhistory_snackbar_pending_header_store_at_gate_format);
            holder.headerMultLocationDisclaimer.setVisibility(View.GONE);
        }

        holder.headerPickupTime.setTextColor(styleA);
        holder.headerPickupTime.setText(order.getStorePrepTime());

        String afterPlaceNow = mContext.getString(R.string.orderhistory_snackbar_pending_header_pickup_after_select);
        String actionPlaceNow = mContext.getString(R.string.place_order);

        // set partial formatted text
        SpannableString storeAtGate = new SpannableString(String.format(storeAtGateFormat, order.getStoreName(), order.getNearestGateToStore()));
        // The span offsets assume the formatted text begins with the store name and has exactly
        // four characters before the gate. If it produced "Cafe at B12", store "Cafe" spans 0 to 4
        // and gate "B12" spans 8 to 11.
        storeAtGate.setSpan(new StyleSpan(Typeface.BOLD), 0, order.getStoreName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        storeAtGate.setSpan(new ForegroundColorSpan(styleA), 0, order.getStoreName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        storeAtGate.setSpan(new StyleSpan(Typeface.BOLD), order.getStoreName().length() + 4, order.getStoreName().length() + 4 + order.getNearestGateToStore().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end offset is the same sum as on the line above, in another order, so both spans
        // cover the same gate range.
        storeAtGate.setSpan(new ForegroundColorSpan(styleA), order.getStoreName().length() + 4, order.getNearestGateToStore().length() + 4 + order.getStoreName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.headerStoreGate.setText(storeAtGate);

        // The italic span starts at the space and runs two characters past the action, covering
        // the space, the action and the period. For "Tap" and "Place Order" the text is "Tap Place
        // Order." and the span is 3 to 16.
        SpannableString afterPlaceLocation = new SpannableString(String.format("%s %s.", afterPlaceNow, actionPlaceNow));
        afterPlaceLocation.setSpan(new StyleSpan(Typeface.ITALIC), afterPlaceNow.length(), afterPlaceNow.length() + actionPlaceNow.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.headerAfterPlaceNow.setText(afterPlaceLocation);


    }

    private void bindMsgViewHolder(OrderSnackbarMsgViewHolder holder, CursusOrder order) {
        holder.msgText.setText(order.getMessage());
    }

    private void bindPromotionViewHolder(OrderSnackbarPromotionViewHolder holder, CursusOrder order) {
        holder.promotionText.setText(order.getPromotionMessage());
    }

    /**
     * The click listener is set on every bind because it captures this order; the rating passed is
     * the one stored on the order.
     */
    private void bindOrderSnackbarTipRatingViewHolder(OrderSnackbarTipRatingViewHolder holder, CursusOrder order) {

        ViewInstrumentation.setOnClickListener(holder.ratingView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRatingActivity(order.getStoreOrderRatingFloat(), order);
            }
        });

        // No rating text, or a numeric rating of 0, shows only the prompt. Otherwise the stars
        // show, and the divider and comment appear only when a comment exists.
        if (StringHelpers.isNullOrEmpty(order.getStoreOrderRating()) || order.getStoreOrderRatingFloat() == 0) {
            holder.txtNeedRate.setVisibility(View.VISIBLE);
            holder.imgRatingStars.setVisibility(View.GONE);
            holder.imgDivider.setVisibility(View.GONE);
            holder.txtRateComment.setVisibility(View.GONE);
        } else {
            holder.txtNeedRate.setVisibility(View.GONE);
            holder.imgRatingStars.setVisibility(View.VISIBLE);

            // Show the correct rating button
            setRatingButtonImage(order.getStoreOrderRatingFloat(), holder);

            if (!StringHelpers.isNullOrEmpty(order.getStoreOrderComment())) {
                holder.imgDivider.setVisibility(View.VISIBLE);
                holder.txtRateComment.setVisibility(View.VISIBLE);
                holder.txtRateComment.setText(order.getStoreOrderComment());
            } else {
                holder.imgDivider.setVisibility(View.GONE);
                holder.txtRateComment.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no map URL the whole card is hidden. Otherwise the store and gate text are set and the
     * page is loaded only if needed.
     */
    private void bindOrderSnackbarMapViewHolder(OrderSnackbarMapViewHolder holder, CursusOrder order) {

        final CursusOrder cursusOrder = order;

        if (!StringHelpers.isNullOrEmpty(order.getDorvoMexUrl())) {
            holder.txtStore.setText(order.getStoreName());
            holder.txtGate.setText(order.getNearestGateToStore());

            // The page reloads only when the WebView has no URL, holds a different URL (compared
            // ignoring case), or its last load never finished. Rebinding the same order therefore
            // keeps the loaded map.
            if (StringHelpers.isNullOrEmpty(holder.mapWebView.getUrl()) ||
                    !holder.mapWebView.getUrl().equalsIgnoreCase(order.getDorvoMexUrl()) ||
                    !holder.mapWebView.isSuccessfullyLoaded()) {

                // Reset the flag; onPageFinished sets it again once the page is loaded
                holder.mapWebView.setSuccessfullyLoaded(false);

                ViewInstrumentation.beforeLoadUrl(holder.mapWebView);

                // Load the new url
                holder.mapWebView.loadUrl(order.getDorvoMexUrl());
            }

            // Set on bind rather than at creation because the handler needs the current order.
            ViewInstrumentation.setOnClickListener(holder.touchOverlay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleMapActivityLaunch(cursusOrder);
                }
            });
            holder.mapView.setVisibility(View.VISIBLE);
        } else {
            holder.mapView.setVisibility(View.GONE);
        }
    }

    /**
     * Configures a map WebView once per holder: wide viewport with overview mode, no cache,
     * JavaScript on, file-URL access off and mixed content allowed. It also registers the bridge
     * and the page-finished handler.
     */
    private void styleOrderSnackbarMapViewHolderOnCreate(final OrderSnackbarMapViewHolder viewHolder) {

        viewHolder.mapWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        final WebSettings webSettings = viewHolder.mapWebView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The name HTMLOUT must match the object the script in onPageFinished calls; without this
        // registration that call has no target.
        viewHolder.mapWebView.addJavascriptInterface(new JavaScriptInterface(viewHolder), "HTMLOUT");

        // One client per holder; it captures the holder so the loaded flag and contentWidth update
        // on the right card.
        viewHolder.mapWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(final WebView view, String url) {

                ViewInstrumentation.onPageFinished(this, view, url);

                // mark the page as successfully loaded
                viewHolder.mapWebView.setSuccessfullyLoaded(true);

                // Read before the script is injected; the height is used for the immediate
                // vertical centring.
                final int webViewHeight = view.getContentHeight();
                ViewInstrumentation.beforeLoadUrl(view);
                view.loadUrl("javascript:window.HTMLOUT.getContentWidth(document.getElementsByTagName('html')[0].scrollWidth);");
                // Scrolls to half the stored width (0 until the page reports it) and half the
                // content height; getContentWidth centres again once the width arrives.
                view.scrollTo(viewHolder.contentWidth / 2, webViewHeight / 2);

            }

        });
    }


    /**
     * The help click opens support from the base adapter and does not depend on the order, so it
     * is attached once at creation.
     */
    private void styleOrderSnackbarHelpViewOnCreate(OrderSnackbarHelpViewHolder holder) {
        ViewInstrumentation.setOnClickListener(holder.helpMain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleGrabSupport();
            }
        });
    }

    /**
     * Same pattern for the promotion card: one listener per holder that opens the invite/share
     * screen.
     */
    private void styleOrderSnackbarPromotionViewOnCreate(OrderSnackbarPromotionViewHolder holder) {
        ViewInstrumentation.setOnClickListener(holder.promotionMain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleInviteShare();
            }
        });
    }


    /**
     * Styles the timeline card by status. Placed uses timeline level 0 (3 with delivery) and marks
     * step 1, Ready and ReadyAndAvailable use 1 (4) and step 2, and Completed uses 2 (5) and step
     * 3. The active step gets black text and a dark grey circle, and the others are greyed. Any
     * other status leaves the card unchanged.
     */
    private void styleOrderSnackbarPrepViewOnBind(OrderSnackbarPrepViewHolder viewHolder, CursusOrder order) {
        // Unique content per orderStatus., timeline steps, imagelevel, Ready for delivery

        switch (order.getOrderStatus()) {
            case Placed:
                // Here the unset style value is -1, so a style colour of 0 would be used as given
                // rather than replaced by the default.
                int customTimelineBorderColor = Grab.getGrabStyles().getSnackbarOrderPlacedBorderColor() != -1 ? Grab.getGrabStyles().getSnackbarOrderPlacedBorderColor() : mContext.getResources().getColor(R.color.grab_orderhistory_mustardyellow);
                stylePrepViews(viewHolder, order,
                        customTimelineBorderColor,
                        order.isDeliverySelected() ? 3 : 0,
                        1,
                        0, 0,
                        mContext.getResources().getColor(R.color.cursus_black),
                        mContext.getResources().getColor(R.color.grab_text_dark_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        order.getStoreDelivery() != null ? order.getStoreDelivery().deliveryMessage : "",
                        order.getStoreDelivery() != null ? order.getStoreDelivery().deliveryMessageSecondary : "");
                // Exactly one quotation bubble is visible per status. INVISIBLE rather than GONE
                // keeps the hidden bubbles' space, so the layout does not shift between statuses.
                viewHolder.quotationPrep.setVisibility(View.VISIBLE);
                viewHolder.quotationReady.setVisibility(View.INVISIBLE);
                viewHolder.quotationComplete.setVisibility(View.INVISIBLE);
                break;

            case ReadyAndAvailable:
            case Ready:
                int customTimelineBorderColor1 = Grab.getGrabStyles().getSnackbarOrderReadyBorderColor() != -1 ? Grab.getGrabStyles().getSnackbarOrderReadyBorderColor() : mContext.getResources().getColor(R.color.grab_orderhistory_blue);
                stylePrepViews(viewHolder, order,
                        customTimelineBorderColor1,
                        order.isDeliverySelected() ? 4 : 1,
                        0,
                        2, 0,
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.cursus_black),
                        mContext.getResources().getColor(R.color.grab_text_dark_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        order.getStoreDelivery() != null ? order.getStoreDelivery().deliveryMessage : "",
                        order.getStoreDelivery() != null ? order.getStoreDelivery().deliveryMessageSecondary : "");
                viewHolder.quotationPrep.setVisibility(View.INVISIBLE);
                viewHolder.quotationReady.setVisibility(View.VISIBLE);
                // Only the ready bubble's text changes with delivery; the other bubbles keep their
                // layout text.
                if (order.isDeliverySelected()) {
                    viewHolder.quotationReady.setText(R.string.snackbar_balloon_ready_delivery);
                } else {
                    viewHolder.quotationReady.setText(R.string.snackbar_balloon_ready_pickup);
                }
                viewHolder.quotationComplete.setVisibility(View.INVISIBLE);
                break;

            case Completed:
                int customTimelineBorderColor2 = Grab.getGrabStyles().getSnackbarOrderCompleteBorderColor() != -1 ? Grab.getGrabStyles().getSnackbarOrderCompleteBorderColor() : mContext.getResources().getColor(R.color.grab_orderhistory_darkgreen_ordercomplete);
                stylePrepViews(viewHolder, order,
                        customTimelineBorderColor2,
                        order.isDeliverySelected() ? 5 : 2,
                        0,
                        0, 3,
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.store_item_unavailable_gray),
                        mContext.getResources().getColor(R.color.cursus_black),
                        mContext.getResources().getColor(R.color.grab_text_dark_gray),
                        order.getStoreDelivery() != null ? order.getStoreDelivery().deliveryMessage : "",
                        order.getStoreDelivery() != null ? order.getStoreDelivery().deliveryMessageSecondary : "");
                viewHolder.quotationPrep.setVisibility(View.INVISIBLE);
                viewHolder.quotationReady.setVisibility(View.INVISIBLE);
                viewHolder.quotationComplete.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Shared by every timeline status: sets the border colour, store, airport and gate text, the
     * timeline and step circle drawable levels, the colours, and the step texts. An empty text1 or
     * text2 is replaced by a built default. Step 3's text comes from the layout; only its colour
     * is set here.
     */
    private void stylePrepViews(OrderSnackbarPrepViewHolder viewHolder,
                                CursusOrder order,
                                int borderColor,
                                int timelineImageLevel,
                                int step1Level,
                                int step2Level,
                                int step3Level,
                                int stepText1Color,
                                int stepCircle1Color,
                                int stepText2Color,
                                int stepCircle2Color,
                                int stepText3Color,
                                int stepCircle3Color,
                                String text1,
                                String text2) {

        // Background
        int orPrepMarginPix = (int) Utils.convertDpToPixel(mContext, 1);
        int orPrepCornerRounding = (int) Utils.convertDpToPixel(mContext, 5);
        viewHolder.mainContainer.setBackground(Utils.getBackgroundWithBorderAndRoundedCorners(
                mContext.getResources().getColor(R.color.cursus_white),
                borderColor,
                orPrepCornerRounding,
                orPrepMarginPix));


        // Text
        viewHolder.storeTitle.setText(order.getStoreName());
        viewHolder.airport.setText(order.getAirportIdent());
        viewHolder.gate.setText(order.getNearestGateToStore());

        // Timeline + steps
        viewHolder.timeline.setImageLevel(timelineImageLevel);
        // Each circle background is treated as a level-list drawable; a level of 0 shows the
        // inactive state and the status's step number (1, 2 or 3) shows the active one.
        viewHolder.stepsCircle1.getBackground().setLevel(step1Level);
        viewHolder.stepsCircle2.getBackground().setLevel(step2Level);
        viewHolder.stepsCircle3.getBackground().setLevel(step3Level);
        if (StringHelpers.isNullOrEmpty(text1)) {
            String snackbarTimeline1diff = mContext.getString(R.string.orderhistory_snackbar_order_will_be);
            String snackbarTimeline1ReadyFormat = mContext.getString(R.string.orderhistory_snackbar_order_ready_by_format);
            String snackbarTimeline1Alert = mContext.getString(R.string.orderhistory_snackbar_should_receive_a_notification);
            // The default step 1 text bolds only the formatted ready time, giving "<will be>
            // <ready by time>. <notification>".
            viewHolder.stepsText1.setText(getPartialBoldSpannable(snackbarTimeline1diff + " ", String.format(snackbarTimeline1ReadyFormat, order.getOrderReadyTimeDisplay()), ". " + snackbarTimeline1Alert), TextView.BufferType.SPANNABLE);
        } else {
            viewHolder.stepsText1.setText(text1);
        }
        viewHolder.stepsText1.setTextColor(stepText1Color);


        if (StringHelpers.isNullOrEmpty(text2)) {
            // Set up partial styling
            String snackbarTimeline2diff = mContext.getString(R.string.orderhistory_snackbar_pickup_order_at);
            String snackbarTimeline2BoldAppend = order.getStorePickupLocation();
            // The default step 2 text bolds the pickup location; that location must be non-null
            // because its length is read for the span.
            viewHolder.stepsText2.setText(getPartialBoldSpannable(snackbarTimeline2diff + " ", snackbarTimeline2BoldAppend, "."));
        } else {
            viewHolder.stepsText2.setText(text2);
        }
        viewHolder.stepsText2.setTextColor(stepText2Color);
        viewHolder.stepsText3.setTextColor(stepText3Color);
        viewHolder.stepsCircle1.setTextColor(stepCircle1Color);
        viewHolder.stepsCircle2.setTextColor(stepCircle2Color);
        viewHolder.stepsCircle3.setTextColor(stepCircle3Color);

    }

    /**
     * Joins the three parts and bolds the middle one. With "Pick up at " (11 chars) and "Gate 5"
     * the bold span is 11 to 17. The middle part must be non-null.
     */
    private Spannable getPartialBoldSpannable(String before, String partialBoldString, String after) {
        SpannableString wordtoSpan = new SpannableString(before + partialBoldString + after);
        wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), before.length(), before.length() + partialBoldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }

    @Override
    public void bindOrderViewHolder(OrderHistoryViewHolder holder, CursusOrder order) {
        // The base class fills the row first; the cases below then change visibility only for this
        // card.
        super.bindOrderViewHolder(holder, order);

        switch (order.getOrderStatus()) {

            // These cases fall through into the Completed/Ready block, which runs next and sets
            // orderDate visible with the date and time. The orderDate setting here therefore does
            // not last.
            case Placed:
            case ReadyAndAvailable:
                holder.airport.setVisibility(View.GONE);
                holder.orderDate.setVisibility(View.GONE);
                holder.orderTime.setVisibility(View.GONE);
                holder.orderIds.setVisibility(View.VISIBLE);
                holder.tailButtonsSnackbar.setVisibility(View.GONE);
                // fall through
            case Completed:
            case Ready:
                holder.airport.setVisibility(View.GONE);
                holder.orderDate.setVisibility(View.VISIBLE);
                holder.orderDate.setText(order.getTransactionDateDisplay() + " " + order.getTransactionTimeDisplay());
                holder.orderTime.setVisibility(View.GONE);
                holder.orderIds.setVisibility(View.VISIBLE);
                holder.rateThisOrderLayout.setVisibility(View.GONE);
                holder.buyAgain.setVisibility(View.GONE);
                holder.buyAgainDivider.setVisibility(View.GONE);
                holder.tailButtonsSnackbar.setVisibility(View.GONE);
                // The rate and buy-again controls are hidden for every status that reaches this
                // block, so this card never offers them.
                holder.rateThisOrderLayout.setVisibility(View.GONE);
                holder.rateThisOrderButton.setVisibility(View.GONE);
                holder.orderCommentSeparator.setVisibility(View.GONE);
                holder.orderComment.setVisibility(View.GONE);
                break;
            case Canceled:
                // Hide airport, date, time and order ids
                holder.airport.setVisibility(View.GONE);
                holder.orderDate.setVisibility(View.GONE);
                holder.orderTime.setVisibility(View.GONE);
                holder.orderIds.setVisibility(View.GONE);
                holder.tailButtonsSnackbar.setVisibility(View.GONE);
                break;
            case Pending:
                // Show the snackbar buttons for cancelling the held order
                holder.airport.setVisibility(View.GONE);
                holder.orderDate.setVisibility(View.GONE);
                holder.orderTime.setVisibility(View.GONE);
                holder.orderIds.setVisibility(View.GONE);
                // Only Pending swaps the regular tail buttons for the snackbar ones carrying the
                // cancel action.
                holder.tailButtons.setVisibility(View.GONE);
                holder.tailButtonsSnackbar.setVisibility(View.VISIBLE);
                // The cancel text uses the hold-order style colour, 0 meaning unset, to match the
                // Pending header.
                if (Grab.getGrabStyles().getSnackbarHoldOrderTextColor() != 0) {
                    holder.cancelOrderSnackbar.setTextColor(Grab.getGrabStyles().getSnackbarHoldOrderTextColor());
                } else {
                    holder.cancelOrderSnackbar.setTextColor(mContext.getResources()
                            .getColor(R.color.grab_orderhistory_mustardyellow));
                }
                break;
        }

    }

    
    /**
     * Cancels a held order and, on success, tells the cancelled-order listener the row position
     * given by the caller.
     */
    @Override
    public void handleCancelHeldOrder(String transactionId, int position) {
        // Track activity
        try {
            // Logging failures are swallowed, including a ClassCastException when mContext is not
            // a FragmentActivity, so tracking never blocks the cancel.
            new CursusLog().logCustomerAction((FragmentActivity) mContext, "49", "");
        } catch (Exception ex) {
        }

        final int itemPosition = position;

        String emailAddress = Grab.getLoginManager().getUserEmail(mContext);

        OrderProvider orderProvider = new OrderProvider();
        orderProvider.cancelHoldOrder(Grab.getInstance().getCurrentActivity(), emailAddress, transactionId, true,
                new Procedure<HttpGenericResponse<JSONObject>>() {
                    @Override
                    public void execute(HttpGenericResponse<JSONObject> response) {
                        // With no transport error, a body starting with an exception key shows
                        // that message; any other body counts as success. A JSON read failure or a
                        // transport error shows the generic failure text.
                        if (response.Error == null) {
                            try {
                                // check if no exception
                                if (response.ResponseString.startsWith("{\"exception")) {
                                    String exceptionMessage = response.ResponseObject.getString("exception");
                                    alertMessage(exceptionMessage);
                                } else {
                                    // The listener is optional; with none set, a successful cancel
                                    // updates nothing here.
                                    if (getOrderCancelledListener() != null) {
                                        getOrderCancelledListener().orderCancelled(itemPosition);
                                    }
                                }
                            } catch (JSONException ex) {
                                alertMessage(mContext.getString(R.string.failed_to_cancel_order));
                            }

                        } else {
                            alertMessage(mContext.getString(R.string.failed_to_cancel_order));
                        }
                    }
                });
    }

    /**
     * Looks the activity up by name, so this code needs no compile-time reference to it. When the
     * class is absent, the exception is caught and nothing opens.
     */
    public void handleInviteShare() {
        // Check if this class is available from the app
        try {
            Class sdkActivityClass = Class.forName("com.welsanix.sky.cursus.utility.GrabInviteShareActivity");
            Intent intent = new Intent(mContext, sdkActivityClass);
            mContext.startActivity(intent);

        } catch (ClassNotFoundException e) {

        }
    }

    /**
     * Replaces both the order and the airport info, then rebinds every row; the item count may
     * change because it comes from the new order's card list.
     */
    public void updateOrder(CursusOrder cursusOrder, GrabOrderAirportInfo airportInfo) {
        mCursusOrder = cursusOrder;
        mAirportCurrencySymbol = airportInfo;
        notifyDataSetChanged();
    }
}
