/*
 * Shows a shopping cart as one RecyclerView list: a header row, one row per order item, an
 * optional delivery-or-pickup selector, the cost breakdown rows and a total footer. Every row's
 * kind and its index into the backing lists are worked out from the sizes of _OrderItems and
 * _CostItems and from _ShowDeliveryOptions, and updateItemsFromCart fills all three. Tapping an
 * item row looks up that item in the store menu JSON kept in shared preferences and marks the
 * saved choices on it. It stores the result and restarts the shopping activity in edit mode.
 * Changing the delivery selector writes the choice into the shopping cart and asks the
 * recalculation listener to recompute costs.
 */
package com.welsanix.sky.grabsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanix.sky.grabsdk.cart.CursusCostItemModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewclick.ViewClickBinder;

public class CursusCartItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an immutable empty list and is replaced by updateItemsFromCart. Its size sets
     * where the delivery, cost and footer rows begin.
     */
    public List<CursusCartItemModel> _OrderItems = Collections.emptyList();
    /**
     * Read only when a delivery selector row is bound, and that row exists only while
     * _ShowDeliveryOptions is true.
     */
    public CursusCartDeliverySelectModel _DeliverySelectModel = null;
    public List<CursusCostItemModel> _CostItems = Collections.emptyList();
    public CursusCartHeaderModel _HeaderModel = null;
    public CursusCartFooterModel _FooterModel = null;
    /**
     * Adds or removes the delivery selector row right after the order items. Each position check
     * and getItemCount shift by one depending on this flag.
     */
    public boolean _ShowDeliveryOptions = true;
    /**
     * Click listener given to the header's add-more button.
     */
    public View.OnClickListener _listener;

    /**
     * Called from the constructor and whenever the delivery selector changes, with the cart whose
     * costs should be recomputed.
     */
    public RecalculateCartCostListener _recalculateCartCostListener;

    /**
     * Row kinds returned by getItemViewType. A delivery row comes after the items and before the
     * cost rows, even though it has the highest number here.
     */
    public final static int TYPE_HEADER = 0;
    public final static int TYPE_TOTAL = 1;
    public final static int TYPE_ITEM = 2;
    public final static int TYPE_COST_ITEM = 3;
    public final static int TYPE_DELIVERY_SELECT = 4;

    public interface ClickListener {
        void addMoreTapped();
    }

    /**
     * Builds the row data from the cart and then asks for a cost recalculation at once. The
     * recalculation listener is called without a null check, so it must be non-null here.
     */
    public CursusCartItemListAdapter(GrabCart cart, View.OnClickListener listener, RecalculateCartCostListener recalculateCartCostListener) {
        _recalculateCartCostListener = recalculateCartCostListener;
        _listener = listener;
        updateItemsFromCart(cart);
        _recalculateCartCostListener.recalculateCartCost(cart);
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer are tested first, so the delivery and cost range checks only ever see
        // positions between them. Example with 2 items, 3 costs and delivery shown: 0 is the
        // header, 1 to 2 are items, 3 is delivery, 4 to 6 are costs and 7 is the footer.
        if (isPositionHeader(position))
            return TYPE_HEADER;
        else if (isPositionFooter(position))
            return TYPE_TOTAL;
        else if (isPositionDeliverySelect(position)) {
            return TYPE_DELIVERY_SELECT;
        } else if (isPositionCostItem(position)) {
            return TYPE_COST_ITEM;
        }
        // Anything not matched above is an order item, that is, positions 1 through
        // _OrderItems.size().
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionCostItem(int position) {
        // The range starts after the header, the items and the optional delivery row. It ends just
        // before the footer. With 2 items and delivery shown it runs from 4 to 3 + cost count.
        // With no cost items the lower bound is above the upper bound, so no position matches.
        return position >= _OrderItems.size() + (_ShowDeliveryOptions ? 2 : 1) && position <= _OrderItems.size() + (_ShowDeliveryOptions ? 1 : 0) + _CostItems.size();
    }

    private boolean isPositionDeliverySelect(int position) {
        return _ShowDeliveryOptions && position == _OrderItems.size() + 1;
    }

    private boolean isPositionFooter(int position) {
        // The footer is always the last position, getItemCount() - 1. Example: 2 items, 3 costs
        // and no delivery give 2 + 3 + 1 = 6 out of a count of 7.
        return position == _OrderItems.size() + _CostItems.size() + (_ShowDeliveryOptions ? 2 : 1);
    }

    /**
     * Subtracts the header row to index _OrderItems. Position 1 maps to item 0.
     */
    private int getAdjustedItemPosition(int position) {
        return position - 1;
    }
    /**
     * Maps a cost row position to its index in _CostItems. With 2 items and delivery shown,
     * position 4 gives 4 - 2 - 2 = 0.
     */
    private int getAdjustedCostItemPosition(int position) {
        int x = position - _OrderItems.size() - (_ShowDeliveryOptions ? 2 : 1);
        return x;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh = null;

        switch (viewType) {
            case TYPE_HEADER:
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_header_item, parent, false);
                StyledTextView addMore = header.findViewById(R.id.cart_header_add_more);
                // A highlighted colour of 0 counts as unset, so the button keeps its layout
                // styling. Otherwise the button gets a state background and text in that colour.
                if(Grab.getGrabStyles().getGrabHighlightedTextColor() != 0){
                    addMore.setBackground(Utils.getButtonBackgroundWithStates(parent.getContext().getResources().getColor(R.color.cursus_white),
                            Grab.getGrabStyles().getGrabHighlightedTextColor(),
                            parent.getContext().getResources().getColor(R.color.background_gray_light),
                            Grab.getGrabStyles().getGrabHighlightedTextColor(),
                            (int)Utils.convertDpToPixel(parent.getContext(), 3.0F),
                            (int)Utils.convertDpToPixel(parent.getContext(), 1.0F)));
                    addMore.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
                }
                ViewClickBinder.setOnClickListener(addMore, _listener);
                vh = new CartHeaderVH(header);
                break;
            case TYPE_TOTAL:
                View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_footer_item, parent, false);
                CartFooterVH cartFooterVH = new CartFooterVH(footer);
                // The highlight colour is applied once when the holder is created, so it stays
                // with the holder across rebinds.
                if(Grab.getGrabStyles().getGrabHighlightedTextColor() != 0){
                    cartFooterVH.txtTotalHeader.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
                    cartFooterVH.txtTotalValue.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
                }
                vh =  cartFooterVH;
                break;
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_with_options, parent, false);
                final CartItemVH holder = new CartItemVH(view);
                ViewClickBinder.setOnClickListener(view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the holder is
                        // created, so the holder still maps to the right item after it is recycled
                        // or rows move.
                        int adapterPos = holder.getAdapterPosition();
                        JSONObject itemObject = buildInventoryItemToEdit(_OrderItems.get(getAdjustedItemPosition(adapterPos)));
                        // The edit screen is expected to read the item under currentItemKey.
                        // apply() writes asynchronously, but later reads from the same
                        // SharedPreferences object see the new value.
                        SharedPreferences sp = Grab.getInstance().getCurrentActivity().getSharedPreferences(SharedPreferencesKeys.commonStoreName, Context.MODE_PRIVATE);
                        SharedPreferences.Editor spEditor = sp.edit();
                        spEditor.putString(SharedPreferencesKeys.currentItemKey, itemObject.toString());
                        spEditor.apply();

                        Intent intent = new Intent(Grab.getInstance().getCurrentActivity(), StoreShoppingActivity.class);
                        intent.putExtra("IS_EDIT_ITEM", true);
                        // Sends the item's index in _OrderItems, not its adapter position, so it
                        // has no header offset.
                        intent.putExtra("EDIT_ITEM_POSITION", getAdjustedItemPosition(adapterPos));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Grab.getInstance().getCurrentActivity().startActivity(intent);
                        // The cart screen finishes after starting the editor. The flags start it
                        // as a new task and clear any copy of StoreShoppingActivity that is
                        // already on top.
                        Grab.getInstance().getCurrentActivity().finish();
                    }
                });
                vh = holder;
                break;
            case TYPE_COST_ITEM:
                View costItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_cost_item, parent, false);
                vh = new CartCostItemVH(costItemView);
                break;
            case TYPE_DELIVERY_SELECT:
                View deliveryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_delivery_select, parent, false);
                CartDeliverySelectVH deliverySelectVH = new CartDeliverySelectVH(deliveryView, parent.getContext());
                deliverySelectVH.setDeliveryOptionChangedListener(new DeliveryOptionChangedListener() {
                    @Override
                    public void deliveryOptionChanged(boolean selected) {
                        // Each change writes the selection into the shared shopping cart before
                        // recalculating, so the cart object holds the chosen mode.
                        if (_recalculateCartCostListener != null) {
                            GrabCart cart = GrabCartHelper.getShoppingCart();
                            cart.setDeliverySelected(selected);
                            _recalculateCartCostListener.recalculateCartCost(cart);
                        }
                    }
                });
                // Matches the radios to the cart's stored choice. The listener is attached first,
                // so this sync also writes the selection back to the cart and triggers a
                // recalculation every time this holder is created.
                deliverySelectVH.handleRadioOnClick(GrabCartHelper.getShoppingCart().isDeliverySelected());
                vh = deliverySelectVH;
                break;
        }

        return vh;
    }

    /**
     * Builds the inventory item to edit.
     * @param inventoryItemModel Selected order item to edit.
     * @return Json object of the selected item.
     */
    private JSONObject buildInventoryItemToEdit(CursusCartItemModel inventoryItemModel){

        // The menu JSON for the current store is read from application-level preferences under
        // currentStoreKey. If it is missing, the empty default fails to parse and the catch below
        // returns an empty object.
        SharedPreferences commonSharedPreferences = Grab.getInstance().getCurrentActivity().
                getApplication().getSharedPreferences(SharedPreferencesKeys.commonStoreName, Context.MODE_PRIVATE);
        JSONObject menuObject;
        try {
            Gson gson = new Gson();

            menuObject = new JSONObject(commonSharedPreferences
                    .getString(SharedPreferencesKeys.currentStoreKey, ""));
            // Any missing key met through a get* call (this array, "inventoryItemSubs",
            // "inventoryMainOptionChoice", "choices", "options" and so on) throws JSONException
            // and ends in an empty result.
            JSONArray inventoryItemMains = menuObject.getJSONArray("inventoryItemMains");

            JSONObject inventoryObject = new JSONObject();
            for (int i = 0; i < inventoryItemMains.length(); i++) {
                inventoryObject = inventoryItemMains.getJSONObject(i);
                // IDs are compared without regard to case. Only the first matching menu entry is
                // filled in, because of the break at the end of this block. The changes apply to
                // the freshly parsed copy, not to the stored preference string.
                if (inventoryObject.getString("inventoryItemID").equalsIgnoreCase(inventoryItemModel.getItemID())) {
                    inventoryObject.put("quantity", inventoryItemModel.getItemQuantity());
                    inventoryObject.put("specialNotes", inventoryItemModel.getItemInstructions());

                    // Set the sub item selected.
                    int subItemsLength = inventoryObject.getJSONArray("inventoryItemSubs").length();
                    if (subItemsLength > 0) {
                        for (int j = 0; j < subItemsLength; j++) {
                            if (inventoryObject.getJSONArray("inventoryItemSubs").getJSONObject(j).
                                    getString("inventoryItemSubID").equalsIgnoreCase(inventoryItemModel.getItemSubID())) {
                                inventoryObject.getJSONArray("inventoryItemSubs").getJSONObject(j).put("selected", true);
                                break;
                            }
                        }
                    }

                    // Set the choices selected in the inventory item.
                    int choicesSize = inventoryObject.getJSONObject("inventoryMainOptionChoice").getJSONArray("choices").length();
                    if (choicesSize > 0) {
                        for (int j = 0; j < choicesSize; j++) {
                            int inventoryChoices = inventoryObject.getJSONObject("inventoryMainOptionChoice")
                                    .getJSONArray("choices").getJSONObject(j)
                                    .getJSONArray("inventoryChoices").length();
                            if (inventoryChoices > 0) {
                                for (int k = 0; k < inventoryChoices; k++) {
                                    // Saved options are stored in one list shared by choices and
                                    // options. Each candidate is compared against every entry in
                                    // that list.
                                    for (int l = 0; l < inventoryItemModel.getItemOptionsList().size(); l++) {
                                        CursusCartItemOptionsModel optionsModel = (CursusCartItemOptionsModel) inventoryItemModel.
                                                getItemOptionsList().get(l);
                                        if (inventoryObject.getJSONObject("inventoryMainOptionChoice")
                                                .getJSONArray("choices").getJSONObject(j)
                                                .getJSONArray("inventoryChoices").getJSONObject(k)
                                                .getString("choiceID").equalsIgnoreCase(optionsModel.getItemOptionID()) &&
                                                inventoryObject.getJSONObject("inventoryMainOptionChoice")
                                                .getJSONArray("choices").getJSONObject(j)
                                                .getJSONArray("inventoryChoices").getJSONObject(k)
                                                .getString("choiceOrder").equalsIgnoreCase(optionsModel.getItemOptionOrder())) {
                                            inventoryObject.getJSONObject("inventoryMainOptionChoice")
                                                    .getJSONArray("choices").getJSONObject(j)
                                                    .getJSONArray("inventoryChoices").getJSONObject(k)
                                                    .put("selected", true);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Set the options selected in the inventory item.
                    int optionsSize = inventoryObject.getJSONObject("inventoryMainOptionChoice").getJSONArray("options").length();
                    if (optionsSize > 0) {
                        for (int j = 0; j < optionsSize; j++) {
                            int inventoryOptions = inventoryObject.getJSONObject("inventoryMainOptionChoice")
                                    .getJSONArray("options").getJSONObject(j)
                                    .getJSONArray("inventoryOptions").length();
                            if (inventoryOptions > 0) {
                                for (int k = 0; k < inventoryOptions; k++) {
                                    for (int l = 0; l < inventoryItemModel.getItemOptionsList().size(); l++) {
                                        CursusCartItemOptionsModel optionsModel = (CursusCartItemOptionsModel) inventoryItemModel.
                                                getItemOptionsList().get(l);
                                        if (inventoryObject.getJSONObject("inventoryMainOptionChoice")
                                                .getJSONArray("options").getJSONObject(j)
                                                .getJSONArray("inventoryOptions").getJSONObject(k)
                                                .getString("optionID").equalsIgnoreCase(optionsModel.getItemOptionID()) &&
                                                inventoryObject.getJSONObject("inventoryMainOptionChoice")
                                                .getJSONArray("options").getJSONObject(j)
                                                .getJSONArray("inventoryOptions").getJSONObject(k)
                                                .getString("optionOrder").equalsIgnoreCase(optionsModel.getItemOptionOrder())) {
                                            inventoryObject.getJSONObject("inventoryMainOptionChoice")
                                                    .getJSONArray("options").getJSONObject(j)
                                                    .getJSONArray("inventoryOptions").getJSONObject(k)
                                                    .put("selected", true);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    break;
                }
            }
            // If the loop ends without a match, inventoryObject holds the last entry it looked at,
            // or the initial empty object when the menu has no entries. This check then returns an
            // empty object instead of the wrong item.
            if (!inventoryObject.optString("inventoryItemID").equalsIgnoreCase(inventoryItemModel.getItemID())) {
                return new JSONObject();
            }

            return inventoryObject;
        }catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows are told apart by holder class, not by viewType. Each branch assumes the model it
        // reads was set by updateItemsFromCart.
        if (holder instanceof CartHeaderVH) {
            CartHeaderVH vh = (CartHeaderVH) holder;
            vh.txtAirportIdent.setText(_HeaderModel.getAirport());
            vh.txtNearGate.setText(_HeaderModel.getnearGate());
            vh.txtPrepTime.setText(_HeaderModel.getPrepareTime());
            vh.txtStoreName.setText(_HeaderModel.getStoreName());
        } else if (holder instanceof CartCostItemVH) {
            CartCostItemVH vh = (CartCostItemVH) holder;
            int adjustedPosition = getAdjustedCostItemPosition(position);
            CursusCostItemModel costItem = _CostItems.get(adjustedPosition);
            vh.txtTitle.setText(costItem.getCostTitle());
            vh.txtAmount.setText(costItem.getCostAmount());
            // The first cost row gets the larger totals top margin. Every other row gets the
            // margin captured at creation again, because a recycled holder may have been the first
            // row before.
            if (adjustedPosition == 0) {
                ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cart_totals_top_margin);
            } else {
                ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = vh.defaultTopMargin;
            }
            // Discount rows are drawn in red. Other rows get their captured default colours back,
            // so red does not carry over to a recycled holder.
            if (costItem.isDiscount()) {
                int discountColor = ContextCompat.getColor(vh.itemView.getContext(), R.color.cursus_red);
                vh.txtTitle.setTextColor(discountColor);
                vh.txtAmount.setTextColor(discountColor);
            } else {
                vh.txtTitle.setTextColor(vh.defaultTitleColors);
                vh.txtAmount.setTextColor(vh.defaultAmountColors);
            }
        } else if (holder instanceof CartFooterVH) {
            CartFooterVH vh = (CartFooterVH) holder;
            JSONObject airportObject = null;
            try {
                // Airport data is read from the "cursus" file. Any read or parse failure is
                // ignored and leaves airportObject null, which hides the disclaimer.
                airportObject = new JSONObject(CursusData.readFromFile(holder.itemView.getContext(), "cursus"));
            }catch (Exception e) {}
            JSONObject currentAirportObject = null;
            String euVatDisclaimer = "";
            if (airportObject != null) {
                currentAirportObject = airportObject.optJSONObject("currentAirport");
                // The disclaimer is used only when a current airport is present and its data
                // center is not "US", compared without regard to case. It also needs the top-level
                // euVATDisclaimer text to be non-empty.
                if (currentAirportObject != null && !currentAirportObject.optString("grabDataCenter", "").equalsIgnoreCase("US"))
                    euVatDisclaimer = airportObject.optString("euVATDisclaimer", "");
            }
            // With no cost rows above it, the footer takes the top margin the first cost row would
            // otherwise have.
            if (_CostItems.size() == 0) {
                ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.cart_totals_top_margin);
            }
            if(!StringHelpers.isNullOrEmpty(euVatDisclaimer)) {
                vh.txtEU_VATDisclaimer.setText(euVatDisclaimer);
                vh.txtEU_VATDisclaimer.setVisibility(View.VISIBLE);
            } else {
                vh.txtEU_VATDisclaimer.setVisibility(View.GONE);
            }
            vh.txtTotalValue.setText(_FooterModel.getTotal());
        } else if (holder instanceof CartDeliverySelectVH) {
            CartDeliverySelectVH vh = (CartDeliverySelectVH) holder;
            vh.txtDeliveryFee.setText(_DeliverySelectModel.DeliveryFee);
            vh.txtDeliveryEstimateTime.setText(_DeliverySelectModel.DeliveryEstimateTime);
            vh.txtPickupEstimateTime.setText(_DeliverySelectModel.PickupEstimateTime);
            vh.txtPickupLocation.setText(_DeliverySelectModel.PickupLocation);
            // show the exception message if delivery has one
            if (!StringHelpers.isNullOrEmpty(_DeliverySelectModel.DeliveryExceptionMsg)) {
                vh.txtDeliveryException.setVisibility(View.VISIBLE);
            } else {
                vh.txtDeliveryException.setVisibility(View.GONE);
            }
        } else if (holder instanceof CartItemVH) {
            CartItemVH vh = (CartItemVH) holder;
            CursusCartItemModel model = _OrderItems.get(getAdjustedItemPosition(position));
            StringBuilder title = new StringBuilder(model.getItemTitle());
            // Puts the quantity before the title when it is positive, and adds the subtitle in
            // parentheses. Example: quantity 2, title "Burger" and subtitle "Large" give "2 Burger
            // (Large)". A quantity of 0 leaves out the prefix.
            if (model.getItemQuantity() > 0) {
                title.insert(0, " ");
                title.insert(0, model.getItemQuantity());
            }
            if (!StringHelpers.isNullOrEmpty(model.getItemSubTitle())) {
                title.append(" (" + model.getItemSubTitle() + ")");
            }

            vh.txtTitle.setText(title.toString());
            vh.txtPrice.setText(model.getItemPrice());
            vh.txtSpecialInstructions.setText(model.getItemInstructions());

            // mutate() gives this drawable its own state before the tint is set, so other views
            // that share the same drawable resource are not tinted. The code takes the left
            // compound drawable from the layout as given.
            vh.txtSpecialInstructions.getCompoundDrawables()[0].mutate()
                    .setColorFilter(holder.itemView.getResources().getColor(R.color.grab_text_dark_gray), PorterDuff.Mode.SRC_IN);

            GridLayout.LayoutParams neededParams = (GridLayout.LayoutParams)vh.txtSpecialInstructions.getLayoutParams();
            // Grid row 0 holds the title and price, and option rows use rows 1 to n. So the
            // instructions go in row n + 1. Example: 2 options put them in row 3.
            neededParams.rowSpec = GridLayout.spec(model.getItemOptionsList().size() + 1);

            if (StringHelpers.isNullOrEmpty(model.getItemInstructions())) {
                vh.txtSpecialInstructions.setVisibility(View.GONE);
            } else {
                vh.txtSpecialInstructions.setVisibility(View.VISIBLE);
            }

            // Removes the child at index 3 until three children remain. Otherwise option rows
            // added by an earlier bind of this recycled holder would pile up. Children 0, 1 and
            // 2 are kept.
            while (vh.itemGrid.getChildCount() > 3) {
                vh.itemGrid.removeViewAt(3);
            }

            for (int i = 0; i < model.getItemOptionsList().size(); ++i) {
                // When the parent is attached, inflate returns the parent itself, here itemGrid.
                // So its last two children are the header and value views just added by this
                // inflate.
                ViewGroup optionGroup = (ViewGroup)LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.cart_item_option, vh.itemGrid, true);
                TextView header = (TextView)optionGroup.getChildAt(optionGroup.getChildCount() - 2);
                TextView option = (TextView)optionGroup.getChildAt(optionGroup.getChildCount() - 1);

                header.setText(((CursusCartItemOptionsModel) model.getItemOptionsList().get(i)).getItemOptionHeader());
                option.setText(((CursusCartItemOptionsModel) model.getItemOptionsList().get(i)).getItemOptionValue());

                // Each option's header and value share grid row i + 1, so option 0 sits right
                // below the title row.
                neededParams = (GridLayout.LayoutParams)header.getLayoutParams();
                neededParams.rowSpec = GridLayout.spec(i + 1);
                neededParams = (GridLayout.LayoutParams)option.getLayoutParams();
                neededParams.rowSpec = GridLayout.spec(i + 1);
            }
        }


    }

    @Override
    public int getItemCount() {
        // The constant adds the header and footer, plus the delivery row when it is shown.
        // Example: 2 items and 3 costs give 8 with delivery and 7 without.
        return _OrderItems.size() + _CostItems.size() + (_ShowDeliveryOptions ? 3 : 2);
    }

    /**
     * Replaces all row data from the cart. It does not notify the RecyclerView, so a caller that
     * changes data after the adapter is attached must call a notify method itself.
     */
    public void updateItemsFromCart(GrabCart cart) {
        // Header and footer models are built even for a null cart. Their getInstance methods
        // receive the null.
        _HeaderModel = CursusCartHeaderModel.getInstance(cart);
        _FooterModel = CursusCartFooterModel.getInstance(cart);

        if (cart != null) {
            _DeliverySelectModel = CursusCartDeliverySelectModel.getInstance(cart);
            _ShowDeliveryOptions = cart.hasDelivery();
            _OrderItems = CursusCartItemModel.getInstance(cart.getOrderItems());
            _CostItems = CursusCostItemModel.getInstance(cart.getOrderCost().getCostBreakdown());
            _ShowDeliveryOptions = cart.hasDelivery();
        } else {
            _OrderItems = new ArrayList<>();
            _CostItems = new ArrayList<>();
            _DeliverySelectModel = null;
            _ShowDeliveryOptions = false;
        }
    }

    /**
     * Holds the header's text views. They are filled from _HeaderModel on each bind.
     */
    public class CartHeaderVH extends RecyclerView.ViewHolder {

        public TextView txtAirportIdent;
        public TextView txtStoreName;
        public TextView txtPrepTime;
        public TextView txtNearGate;

        public CartHeaderVH(View v) {
            super(v);

            txtStoreName = v.findViewById(R.id.cart_header_store_name);
            txtAirportIdent = v.findViewById(R.id.cart_header_airport);
            txtPrepTime = v.findViewById(R.id.cart_header_prepare_time);
            txtNearGate = v.findViewById(R.id.cart_header_near_gate);
        }
    }

    /**
     * Keeps the total's label and value views so creation can apply the highlight colour, and the
     * disclaimer view so bind can show or hide it.
     */
    public class CartFooterVH extends RecyclerView.ViewHolder {

        public TextView txtTotalHeader;
        public TextView txtTotalValue;
        public TextView txtEU_VATDisclaimer;

        public CartFooterVH(View v) {
            super(v);

            txtTotalHeader = v.findViewById(R.id.cart_footer_total_header);
            txtTotalValue = v.findViewById(R.id.cart_footer_total_value);
            txtEU_VATDisclaimer = v.findViewById(R.id.cart_footer_eu_vat_disclaimer);
        }
    }

    /**
     * itemGrid starts with three children from the layout. Bind keeps those and removes or adds
     * option rows after them.
     */
    public class CartItemVH extends RecyclerView.ViewHolder {

        public FrameLayout itemCardView;
        public TextView txtTitle;
        public GridLayout itemGrid;
        public TextView txtPrice;
        public TextView txtSpecialInstructions;

        public CartItemVH(View v) {
            super(v);

            itemCardView = v.findViewById(R.id.cart_item_card);
            itemGrid = v.findViewById(R.id.cart_item_grid);
            txtTitle = v.findViewById(R.id.cart_item_title);
            txtPrice = v.findViewById(R.id.cart_item_price);
            txtSpecialInstructions = v.findViewById(R.id.cart_item_special_instructions);
        }
    }

    /**
     * Drives the delivery/pickup choice. Both radios and both surrounding row views send their
     * clicks to handleRadioOnClick.
     */
    public class CartDeliverySelectVH extends RecyclerView.ViewHolder {

        public RadioButton radioPickup;
        public RadioButton radioDelivery;
        public TextView txtPickupLocation;
        public TextView txtPickupEstimateTime;
        public TextView txtDeliveryMessage;
        public TextView txtDeliveryFee;
        public TextView txtDeliveryEstimateTime;
        public TextView txtDeliveryException;
        public View vwDeliveryButton;
        public View vwPickupButton;
        public int colorSelected;
        public int colorUnselected;
        /**
         * Set by the adapter after construction. Until then, clicks update only the views.
         */
        public DeliveryOptionChangedListener deliveryOptionChangedListener;

        public DeliveryOptionChangedListener getDeliveryOptionChangedListener() {
            return deliveryOptionChangedListener;
        }

        public void setDeliveryOptionChangedListener(DeliveryOptionChangedListener deliveryOptionChangedListener) {
            this.deliveryOptionChangedListener = deliveryOptionChangedListener;
        }

        public CartDeliverySelectVH(View v, Context context) {
            super(v);

            vwPickupButton = v.findViewById(R.id.cart_delivery_select_pickup_button);
            radioPickup = v.findViewById(R.id.cart_delivery_select_pickup_radio);
            txtPickupLocation = v.findViewById(R.id.cart_delivery_select_pickup_location);
            txtPickupEstimateTime = v.findViewById(R.id.cart_delivery_select_pickup_estimate);

            vwDeliveryButton = v.findViewById(R.id.cart_delivery_select_delivery_button);
            txtDeliveryMessage = v.findViewById(R.id.cart_delivery_select_delivery_message);
            txtDeliveryEstimateTime = v.findViewById(R.id.cart_delivery_select_delivery_estimate);
            txtDeliveryFee = v.findViewById(R.id.cart_delivery_select_delivery_fee);
            radioDelivery = v.findViewById(R.id.cart_delivery_select_delivery_radio);

            txtDeliveryException = v.findViewById(R.id.cart_delivery_location_error);

            // The selection colour comes from the style when it is non-zero, and otherwise from
            // the green resource. Unselected text always uses dark gray.
            colorSelected = Grab.getGrabStyles().getMenuOptionSelectionColor() != 0 ? Grab.getGrabStyles().getMenuOptionSelectionColor() :
                    context.getResources().getColor(R.color.primaryColor_green);
            colorUnselected = context.getResources().getColor(R.color.grab_text_dark_gray);

            // Falls back to the packaged radio background when the style gives no drawable.
            Drawable radioCheckStates = Grab.getGrabStyles().getRadioButtonCheckStateDrawables(context);
            if(radioCheckStates == null) {
                radioCheckStates = context.getResources().getDrawable(R.drawable.radio_background);
            }
            radioDelivery.setButtonDrawable(radioCheckStates);

            ViewClickBinder.setOnClickListener(radioDelivery, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRadioOnClick(true);
                }
            });

            // Looked up again instead of reusing the delivery radio's drawable, so this code does
            // not hand both radios the same reference.
            Drawable secondRadioCheckStates = Grab.getGrabStyles().getRadioButtonCheckStateDrawables(context);
            if(secondRadioCheckStates == null) {
                secondRadioCheckStates = context.getResources().getDrawable(R.drawable.radio_background);
            }
            radioPickup.setButtonDrawable(secondRadioCheckStates);

            ViewClickBinder.setOnClickListener(radioPickup, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRadioOnClick(false);
                }
            });

            // Tapping the whole delivery area acts like tapping its radio button.
            ViewClickBinder.setOnClickListener(vwDeliveryButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRadioOnClick(true);
                }
            });

            ViewClickBinder.setOnClickListener(vwPickupButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRadioOnClick(false);
                }
            });
        }

        /**
         * true selects delivery and false selects pickup. The listener is told first, and then
         * both radios and the text colours are set to match. It runs again even when the same
         * option is already selected, so each tap triggers a recalculation.
         */
        private void handleRadioOnClick(boolean isRadio1) {
            if (isRadio1) {
                if (deliveryOptionChangedListener != null)
                    deliveryOptionChangedListener.deliveryOptionChanged(isRadio1);

                radioDelivery.setChecked(true);
                radioDelivery.setSelected(true);
                radioPickup.setChecked(false);
                radioPickup.setSelected(false);
                txtPickupLocation.setTextColor(colorUnselected);
                txtPickupEstimateTime.setTextColor(colorUnselected);
                txtDeliveryMessage.setTextColor(colorSelected);
                txtDeliveryEstimateTime.setTextColor(colorSelected);
                txtDeliveryFee.setTextColor(colorSelected);
            } else {
                if (deliveryOptionChangedListener != null)
                    deliveryOptionChangedListener.deliveryOptionChanged(isRadio1);

                radioDelivery.setChecked(false);
                radioDelivery.setSelected(false);
                radioPickup.setChecked(true);
                radioPickup.setSelected(true);
                txtPickupLocation.setTextColor(colorSelected);
                txtPickupEstimateTime.setTextColor(colorSelected);
                txtDeliveryMessage.setTextColor(colorUnselected);
                txtDeliveryEstimateTime.setTextColor(colorUnselected);
                txtDeliveryFee.setTextColor(colorUnselected);
            }
        }
    }

    /**
     * Captures the layout's default top margin and text colours at creation, so bind can restore
     * them after applying first-row or discount styling.
     */
    public class CartCostItemVH extends RecyclerView.ViewHolder {

        public TextView txtTitle;
        public TextView txtAmount;
        private int defaultTopMargin;
        private ColorStateList defaultTitleColors;
        private ColorStateList defaultAmountColors;

        public CartCostItemVH(View v) {
            super(v);

            txtTitle = v.findViewById(R.id.cart_cost_item_title);
            txtAmount = v.findViewById(R.id.cart_cost_item_amount);
            // Reads the margin from the inflated layout params. This works because
            // onCreateViewHolder inflates with the parent and attachToRoot false, which still
            // gives the view layout params.
            defaultTopMargin = ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).topMargin;
            defaultTitleColors = txtTitle.getTextColors();
            defaultAmountColors = txtAmount.getTextColors();
        }
    }

    /**
     * Receives the cart from the constructor and from each delivery change, after
     * setDeliverySelected has been applied.
     */
    public interface RecalculateCartCostListener{
        void recalculateCartCost(GrabCart cart);
    }

    public interface DeliveryOptionChangedListener{
        /**
         * deliveryOptionSelected is true for delivery and false for pickup.
         */
        void deliveryOptionChanged(boolean deliveryOptionSelected);
    }
}
