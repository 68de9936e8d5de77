package com.welsanix.sky.grabsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsanix.sky.grabsdk.responses.GetShoppingCartTaxFreeResponse;
import com.welsanix.sky.grabsdk.util.CursusLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import resids.ViewUtil;

/**
 * This activity manages the cart activity.
 *
 */
public class CursusCart extends CursusActivityBase {

    public static Context _context;
    public GrabCart _GrabCart;
    public List<InventoryItemSub> _StoreItems;
    public static String EXTRA_BUY_AGAIN_MSG = "buyAgainMsg";
    public StyledTextView _AddMore;
    public RecyclerView _CartItemsLV;
    public Button _PickUpLater;
    public Button _PlaceOrder;
    public View.OnClickListener _ButtonHandler;
    public CursusCartItemListAdapter _cartItemListAdapter = null;
    public RecyclerView.ViewHolder _CartViewHolder;

    public Boolean offered = false;
    public int swipePosition = 0;
    public CursusCartItemListAdapter.RecalculateCartCostListener recalculateCartCostListener = new CursusCartItemListAdapter.RecalculateCartCostListener() {
        @Override
        public void recalculateCartCost(GrabCart cart) {
            _GrabCart = cart;
            OrderProvider orderProvider = new OrderProvider();
            // get the updates shopping cart from the service with the added/modified/deleted item
            orderProvider.getShoppingCartTaxFree(CursusCart.this, _GrabCart, false, new Procedure<HttpGenericResponse<JSONObject>>() {
                @Override
                public void execute(HttpGenericResponse<JSONObject> response) {
                    //Checks for any items that were removed and notifies the user and updates their cart.
                    try {
                        GetShoppingCartTaxFreeResponse shoppingResponse = new Gson().fromJson(response.ResponseString, GetShoppingCartTaxFreeResponse.class);
                        // removeExceptions runs before the empty check, so cartIsEmpty reflects
                        // the cart after the service's removals.
                        if (!shoppingResponse.cartExceptions.isEmpty()) {
                            String cartExceptionsMessage = _GrabCart.removeExceptions(shoppingResponse.cartExceptions);
                            //check if cart is empty after cartExceptions
                            boolean cartIsEmpty = _GrabCart.getOrderItems().isEmpty();
                            unavailableAlert(cartExceptionsMessage, cartIsEmpty);
                            // An empty cart is stored and redrawn but the activity stays open.
                            // unavailableAlert was given finishOnContinue = true and closes it
                            // when Continue is pressed.
                            if (cartIsEmpty){
                                GrabCartHelper.storeShoppingCart(_GrabCart);
                                // redraw
                                _cartItemListAdapter.updateItemsFromCart(_GrabCart);
                                _cartItemListAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    } catch (Exception ex) {

                    }
                    // hold on to the updates cart (if we used the service response)
                    GrabCartHelper.storeShoppingCart(_GrabCart);

                    List<GrabOrderItem> cartItems = _GrabCart.getOrderItems();
                    if (cartItems.size() > 0) {
                        // redraw
                        _cartItemListAdapter.updateItemsFromCart(_GrabCart);
                        _cartItemListAdapter.notifyDataSetChanged();
                    } else {
                        // The last item is gone, so there is nothing left to show.
                        CursusCart.this.finish();
                    }
                }
            });
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing after super.onCreate, no view or listener is set
        // up.
        if (this.isFinishing()) {
            return;
        }
        // The upsell screen is offered at most once for each cart screen instance.
        offered = false;

        Bundle b = initializeBundle(savedInstanceState);

        // This static context is what handleCheckout receives from the button handler and
        // onActivityResult.
        CursusCart.this._context = this;
        // inflate the view
        setContentView(R.layout.activity_cart);

        setSupportActionBar(toolbar = (Toolbar)findViewById(R.id.app_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getActionBarTitleWithCustomFont("Your Cart"));

        toolbar.setNavigationIcon(getTintedBackButton()); //sets the color for the back button
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CursusCart.this.finish();
            }
        });

        setupBottomNavigation(findViewById(R.id.common_bottom_navigation));

        // read the store inventory and an optional buy-again message
        if (b != null) {
            String storeItemsStr = b.getString("bundle_extra_store_inventory", "");
            _StoreItems = new Gson().fromJson(storeItemsStr, new TypeToken<ArrayList<InventoryItemSub>>(){}.getType());
            String buyAgainMsg = b.getString(EXTRA_BUY_AGAIN_MSG, "");
            if (!StringHelpers.isNullOrEmpty(buyAgainMsg))
                alertMessage(buyAgainMsg, false);
        }


        // grab the cart data
        _GrabCart = GrabCartHelper.getShoppingCart();

        // get references to the ui elements
        _CartItemsLV = findViewById(R.id.cart_list);

        // This one listener handles the place-order button and is also handed to the list adapter;
        // it tells the two apart by view id.
        _ButtonHandler = new View.OnClickListener() {
            public void onClick(View view) {
                // get the id of the button clicked
                int viewId = view.getId();
                if (viewId == R.id.cart_place_order_btn) {
                    //If upsell has not been shown yet and upsell inventory item is not in shopping cart, show upsell
                    if (_StoreItems != null && !offered) {
                        InventoryItemSub upsellItem = getUpsellItem(); // InventoryItemSub of upselling item
                        if (upsellItem != null) { // if not null show cartupsell activity
                            String upsellOut = new Gson().toJson(upsellItem); // make item string to show for activity
                            try {
                                new CursusLog().logCustomerAction(CursusCart.this, "8", "inventoryItemID:" + upsellItem.getInventoryID());
                            }catch (Exception e){
                            }


                            Intent upsellIntent = new Intent(getApplicationContext(), CursusCartUpsell.class); // intent for cartupsell activity
                            upsellIntent.putExtra("bundle_extra_upsell_item", upsellOut); // add data for the activity
                            // Request code 5 must match the check in onActivityResult.
                            startActivityForResult(upsellIntent, 5);
                            offered = true;
                        } else { //If upselling item is already added to shopping cart, just proceeds to proceed to checkout
                            logFeaturedItemInCart();
                            Grab.getCheckoutManager().handleCheckout(_context, _GrabCart);
                        }
                    }
                    else { // no store items or upsell already offered
                        Grab.getCheckoutManager().handleCheckout(_context, _GrabCart);
                    }
                } else if(viewId == R.id.cart_header_add_more) {
                    try {
                        new CursusLog().logCustomerAction(CursusCart.this, "38", "");
                    }catch (Exception e){
                    }
                    // finish and go back to the caller
                    CursusCart.this.finish();
                }
            }
        };

        // setup the list view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        _CartItemsLV.setLayoutManager(linearLayoutManager);
        _cartItemListAdapter = new CursusCartItemListAdapter(_GrabCart, _ButtonHandler, recalculateCartCostListener);
        _CartItemsLV.setAdapter(_cartItemListAdapter);


        // set click handlers
        _PlaceOrder = (Button) findViewById(R.id.cart_place_order_btn);

        // set button background colors to developer set or SDK default
        if (Grab.getGrabStyles().getGrabContinueButtonBackgroundColor() != 0)
        {
            int buttonPressedColor = Utils.getPressedColor(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor());
            _PlaceOrder.setBackground(Utils.getButtonBackgroundWithStates(
                Grab.getGrabStyles().getGrabContinueButtonBackgroundColor(),
                Grab.getGrabStyles().getGrabContinueButtonBackgroundColor(),
                buttonPressedColor,
                buttonPressedColor,
                getResources().getColor(R.color.grab_text_light_gray),
                getResources().getColor(R.color.grab_text_light_gray),
                Utils.convertDpToPixelInt(this, 3),
                0
            ));
        }

        ViewUtil.setOnClickListener(_PlaceOrder, _ButtonHandler);

        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Rows cannot be reordered by dragging; the callback only enables left swipes.
                return false;
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                //prevent the swipe for header and last view holder
                if(viewHolder.getAdapterPosition() == 0 || viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 )
                    return 0;

                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

                _CartViewHolder = viewHolder;

                // Adapter position 0 is the header row, so the cart item index is one less: a
                // swipe on adapter position 3 removes order item 2. The index is kept in
                // swipePosition because the YES handler in alertMessage reads it later.
                swipePosition = viewHolder.getAdapterPosition()-1;
                GrabOrderItem item = _GrabCart.getOrderItems().get(swipePosition);
                String message = "Would you like to remove " +item.getInventoryItemName()+ "?";
                alertMessage(message);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(_CartItemsLV);
    }

    @Override
    public void onResume() {
        super.onResume();

        // get the cart
        _GrabCart = GrabCartHelper.getShoppingCart(); // always get a new cart here

        _cartItemListAdapter.updateItemsFromCart(_GrabCart); // update the list
        _cartItemListAdapter.notifyDataSetChanged(); // update adapter
    }


    /**
     * Returns the cart's upsell item from the store inventory, or null in three cases: the cart
     * has no upsell ID, the ID is not in the inventory, or the item is already in the cart. IDs
     * are compared ignoring case.
     */
    private InventoryItemSub getUpsellItem(){
        String upsellInventoryItemId = null;   // InventoryItemId Of Upselling Item

        if (_GrabCart != null)  // if shopping cart is not null get upselling items ID
            upsellInventoryItemId = _GrabCart.getUpsaleInventoryItemID();

        InventoryItemSub newItem = null;
        if (!StringHelpers.isNullOrEmpty(upsellInventoryItemId))
            for (InventoryItemSub item : _StoreItems) {  // goes through the store inventory to find it
                if (item.getInventoryID().equalsIgnoreCase(upsellInventoryItemId)) {
                    newItem = item; // found the item
                    break;
                }
            }if (newItem != null && _GrabCart != null) // checks if upsell item is in shopping cart already
            for (GrabOrderItem item : _GrabCart.getOrderItems()) // loops through shopping cart items and nulls new item if in cart
                if (item.getInventoryItemID().equalsIgnoreCase(newItem.getInventoryID())) {
                    newItem = null;
                    break;
                }
        return newItem;
    }

    /**
     * Used to Log the Inventory ID of Featured Items in the Cart during checkout
     */
    private void logFeaturedItemInCart(){
        try {
            //Retrieves the Featured Item
            SharedPreferences myPref = SharedPreferencesKeys.getSharedPreferencesCommon();
            String featuredItemInventoryID = myPref.getString(SharedPreferencesKeys.grabCacheFeaturedItem, "");
            List<GrabOrderItem> items = _GrabCart.getOrderItems();
            if (!StringHelpers.isNullOrEmpty(featuredItemInventoryID))
                for (int i = 0; i < items.size(); i++) { // looping through cart items
                    if (items.get(i).getInventoryItemID().equalsIgnoreCase(featuredItemInventoryID)) {
                        new CursusLog().logCustomerAction(CursusCart.this, "11", "inventoryItemID:"+items.get(i).getInventoryItemID()); // Logs the Inventory ID
                    }
                }
        }
        catch (Exception e){
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5) { // If upsell acitivty ended

            // The upsell screen returns the whole cart as JSON under "upsell", and it replaces the
            // local cart.
            if (resultCode ==  Activity.RESULT_OK) { // Upsell added to cart
                try {
                    String upsellCart = data.getExtras().getString("upsell");
                    _GrabCart = new Gson().fromJson(upsellCart, GrabCart.class); // get cart again
                    _cartItemListAdapter = new CursusCartItemListAdapter(_GrabCart, _ButtonHandler, recalculateCartCostListener);
                    _CartItemsLV.setAdapter(_cartItemListAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (resultCode == Activity.RESULT_CANCELED) { // Upselling activity was cancelled
                Grab.getCheckoutManager().handleCheckout(_context, _GrabCart);
            }
        }
    }

    @Override
    public void alertMessage(String message){
        // The dialog is built on the SDK's current activity rather than on this activity.
        LayoutInflater li = LayoutInflater.from(Grab.getInstance().getCurrentActivity());
        View promptsView = li.inflate(R.layout.post_webservice_alert_prompt, null);

        StyledTextView _Okay = (StyledTextView)promptsView.findViewById(R.id.okayConfirmation);
        StyledTextView _Cancel = (StyledTextView)promptsView.findViewById(R.id.cancelConfirmation);
        StyledTextView alertHead = (StyledTextView)promptsView.findViewById(R.id.alertHeader);
        StyledTextView alertText = (StyledTextView)promptsView.findViewById(R.id.alertText);

        _Cancel.setVisibility(View.VISIBLE);
        _Okay.setText("YES");
        _Cancel.setText("NO");
        alertHead.setText(Grab.getAlertTitle());
        alertText.setText(message);
        if (Grab.getGrabStyles().getGrabContinueButtonBackgroundColor() != 0)
        {
            _Okay.setTextColor(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor());
            _Cancel.setTextColor(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor());
        }

        // YES removes the swiped item and asks the service for updated costs. NO and cancel only
        // redraw the list.
        AlertDialog.Builder grabAlertDialogBuilder = new AlertDialog.Builder(Grab.getInstance().getCurrentActivity());
        grabAlertDialogBuilder.setView(promptsView);
        grabAlertDialogBuilder.setCancelable(true);

        final AlertDialog grabAlertDialog = grabAlertDialogBuilder.create();
        ViewUtil.setOnClickListener(_Okay, new View.OnClickListener() { //Remove item from cart
            @Override
            public void onClick(View v) {
                try {
                    // The log call reads the item before the removal below; afterwards
                    // swipePosition would point at the next item or past the end.
                    new CursusLog().logCustomerAction(CursusCart.this, "39", "inventoryItemId:" + _GrabCart.getOrderItems().get(swipePosition).getInventoryItemID());
                } catch (Exception e) {
                }
                // The item leaves only the in-memory cart here. It is stored through
                // GrabCartHelper only after the service responds in updateCartOrderCost.
                _GrabCart.getOrderItems().remove(swipePosition); //Remove item from cart
                // update the cart cost with the service
                updateCartOrderCost(grabAlertDialog);

            }
        });
        ViewUtil.setOnClickListener(_Cancel, new View.OnClickListener() { //Reset to previous state
            @Override
            public void onClick(View v) {
                grabAlertDialog.cancel();
            }
        });
        grabAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() { //Reset to previous state
            @Override
            public void onCancel(DialogInterface dialog) {
                // Setting a new adapter rebinds every row, which brings a swiped-away row back
                // into view. This also runs on back press or outside touch, because the dialog is
                // cancelable.
                _cartItemListAdapter = new CursusCartItemListAdapter(_GrabCart, _ButtonHandler, recalculateCartCostListener);
                _CartItemsLV.setAdapter(_cartItemListAdapter); //Resets item from cart
            }
        });
        grabAlertDialog.show();
    }

    /**
     * Shows the service's removed-items message. Continue reloads the store inventory and restarts
     * this screen, or closes it when finishOnContinue is true. finishOnContinue is passed as true
     * when the cart has become empty.
     */
    public void unavailableAlert(String message, final boolean finishOnContinue){
        LayoutInflater li = LayoutInflater.from(Grab.getInstance().getCurrentActivity());
        View promptsView = li.inflate(R.layout.post_webservice_alert_prompt, null);

        StyledTextView _Okay = (StyledTextView)promptsView.findViewById(R.id.okayConfirmation);
        StyledTextView alertHead = (StyledTextView)promptsView.findViewById(R.id.alertHeader);
        StyledTextView alertText = (StyledTextView)promptsView.findViewById(R.id.alertText);

        _Okay.setText("Continue");
        alertHead.setText(Grab.getAlertTitle());
        alertText.setText(message);
        if (Grab.getGrabStyles().getGrabContinueButtonBackgroundColor() != 0)
        {
            _Okay.setTextColor(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor());
        }

        AlertDialog.Builder grabAlertDialogBuilder = new AlertDialog.Builder(Grab.getInstance().getCurrentActivity());
        grabAlertDialogBuilder.setView(promptsView);
        grabAlertDialogBuilder.setCancelable(true);

        final AlertDialog grabAlertDialog = grabAlertDialogBuilder.create();
        ViewUtil.setOnClickListener(_Okay, new View.OnClickListener() { //Resync Cart, since there is an exception from the update
            @Override
            public void onClick(View v) {
                //Continue with api calls to reset the menu
                try {
                    //read the current store from SharedPreferences
                    final SharedPreferences storePrefs = getSharedPreferences(SharedPreferencesKeys.commonStoreName, Context.MODE_PRIVATE);
                    // If the stored store record cannot be parsed or has no storeWaypointID, the
                    // exception below is swallowed and the dialog stays open.
                    final JSONObject storeInfoJson = new JSONObject(storePrefs.getString(SharedPreferencesKeys.currentStoreKey, ""));
                    final String storeId = storeInfoJson.getString("storeWaypointID");

                    final StoreProvider storeProvider = new StoreProvider();
                    storeProvider.getStoreInventory(CursusCart.this, Grab.getLoginManager().getUserEmail(CursusCart.this), storeId, true, new Procedure<HttpGenericResponse<JSONObject>>() {
                        @Override
                        public void execute(HttpGenericResponse<JSONObject> inventoryResponse) {

                            // The cached store data is overwritten only when the inventory call
                            // succeeded; otherwise the old copy is kept.
                            if (inventoryResponse.Error == null)
                                storePrefs.edit().putString(SharedPreferencesKeys.currentStoreKey, inventoryResponse.ResponseString).apply();

                        //close the alertView and reinitiate the cart
                        grabAlertDialog.dismiss(); // dismiss the alert dialog
                        if (finishOnContinue){ // should finish on continue?
                            CursusCart.this.finish();
                        } else {
                            Intent createOrder = new Intent(getApplicationContext(), CursusCart.class);
                            // CLEAR_TOP with NEW_TASK brings up a fresh cart screen that re-reads the
                            // stored cart and store data.
                            createOrder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            CursusCart.this.startActivity(createOrder);
                            CursusCart.this.finish();
                        }
                        }
                    });
                } catch (Exception e) { // CATCH THE ERROR
                }
            }
        });
        grabAlertDialog.show();
    }

    /**
     * The confirm dialog stays open until the service answers, and it is dismissed on both the
     * non-empty and empty outcomes.
     */
    private void updateCartOrderCost(final AlertDialog grabAlertDialog) {
        OrderProvider orderProvider = new OrderProvider();
        // get the updates shopping cart from the service
        orderProvider.getShoppingCartTaxFree(this, _GrabCart, new Procedure<HttpGenericResponse<JSONObject>>() {
            @Override
            public void execute(HttpGenericResponse<JSONObject> response) {
                //Checks for any items that were removed and notifies the user and updates their cart.
                try {
                    GetShoppingCartTaxFreeResponse shoppingResponse = new Gson().fromJson(response.ResponseString, GetShoppingCartTaxFreeResponse.class);
                    if (!shoppingResponse.cartExceptions.isEmpty()) {
                        final String cartExceptionsMessage = _GrabCart.removeExceptions(shoppingResponse.cartExceptions);
                        //check if cart is empty after cartExceptions
                        boolean cartIsEmpty = _GrabCart.getOrderItems().isEmpty();

                        unavailableAlert(cartExceptionsMessage, cartIsEmpty);
                        if (cartIsEmpty){
                            grabAlertDialog.dismiss();
                            GrabCartHelper.storeShoppingCart(_GrabCart);
                            // redraw
                            _cartItemListAdapter.updateItemsFromCart(_GrabCart);
                            _cartItemListAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                } catch (Exception e) {
                }
                //If the cart is not empty after checking for exceptions, continue updating the cart.
                GrabCartHelper.storeShoppingCart(_GrabCart);
                List<GrabOrderItem> cartItems = _GrabCart.getOrderItems();


                if (cartItems.size() > 0) {
                    // redraw
                    _cartItemListAdapter = new CursusCartItemListAdapter(_GrabCart, _ButtonHandler, recalculateCartCostListener);
                    _CartItemsLV.setAdapter(_cartItemListAdapter);
                    grabAlertDialog.dismiss();
                } else {
                    //Nothing in cart, close activity
                    CursusCart.this.finish();
                    grabAlertDialog.dismiss();
                }
            }
        });
    }
}
