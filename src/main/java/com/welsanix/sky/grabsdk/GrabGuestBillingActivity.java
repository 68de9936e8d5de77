/*
 * Collects a guest's card details, validates them as they are typed, and places the order. Each
 * field's TextWatcher formats its text and then calls validateFields, which sets check marks and
 * the card logo and enables Continue only when all five fields pass. The shared cardType is set
 * from the card number and read by security code formatting and validation. Continue opens a
 * confirmation dialog whose confirm callback runs placeOrder: the card goes to the card client,
 * and a nonce leads to an order request built from the cart. A failure at either step goes to
 * onPlaceOrderError, which swaps the form for an error panel; success clears the cart and returns
 * to the main menu.
 */
package com.welsanix.sky.grabsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braintreepayments.api.Card;
import com.braintreepayments.api.CardClient;
import com.braintreepayments.api.CardNonce;
import com.braintreepayments.api.BraintreeClient;
import com.welsanix.sky.grabsdk.GuestCheckout.OrderConfirmationDialogFragment;
import com.welsanix.sky.grabsdk.commonclasses.MarketingOptInData;
import com.welsanix.sky.grabsdk.countryselector.CountrySelectorActivity;
import com.welsanix.sky.grabsdk.countryselector.CursusCountry;
import com.welsanix.sky.grabsdk.responses.SaveGuestCheckoutOrderV3Response;
import com.welsanix.sky.grabsdk.util.CursusLog;
import com.google.gson.Gson;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import viewclicks.ClickBinder;

/**
 * Implements the confirmation dialog's cancel and confirm listeners so the dialog can hand control
 * back here; only confirm does any work.
 */
public class GrabGuestBillingActivity extends CursusActivityBase implements
        OrderConfirmationDialogFragment.DialogCancelListener,
        OrderConfirmationDialogFragment.DialogConfirmListener {
    public final String TAG = "GrabBillingActivity";
    public EditText nameBox;
    public EditText cardNumberBox;
    public EditText expDateBox;
    public EditText codeBox;
    public EditText zipBox;

    public CardClient cardClient;
    public BraintreeClient mBraintreeClient;
    public Button continueButton;
    public ScrollView scrollView;
    public ImageView zipCountryFlagImageView;
    public ImageView zipCountryArrowImageView;
    public ImageView creditCardImage;

    public Context mContext;

    /**
     * Card brand shared between watchers. It starts as NONE and is replaced on every card number
     * change; security code formatting, validateFields and the brand label sent with the order all
     * read it.
     */
    public Validation.creditCardType cardType = Validation.creditCardType.NONE;
    /**
     * One tinted check drawable, built in onCreate and reused as the right-hand icon of every
     * valid field.
     */
    public ScaleDrawable drawGreenCheck;

    /**
     * Must differ from MY_SCAN_REQUEST_CODE (200) so onActivityResult can tell the country
     * selector's result from a scan result.
     */
    public final int COUNTRY_SELECTOR_REQUEST_CODE = 100;
    /**
     * Lower-case country code used to limit zip length and validate the zip. It starts as "us";
     * onCreate replaces it, and updateUIForCountryCode replaces it only when the code maps to a
     * known country.
     */
    public String mZipCodeLocal = "us";

    public WeakReference<GrabGuestBillingActivity> weakActivityRef;
    public LinearLayout mPlaceOrderErrorLayout;
    public TextView mPlaceOrderError;
    public Button mPlaceOrderRetry;
    public Button mGoBackToRestaurants;
    /**
     * Working dialog raised by placeOrder. The order callback and onPlaceOrderError dismiss it
     * only when it exists and its dialog is showing, so a second dismiss attempt is skipped.
     */
    public CustomProgressDialogFragment mActivityIndicator;
    public GrabCart currentCart;
    public RelativeLayout useCameraArea;
    public StyledTextView marketing_opt_in_message;
    public CheckBox marketing_opt_in_checkbox;
    public MarketingOptInData mMarketingOptInData;

    public int MY_SCAN_REQUEST_CODE = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate may already have finished the activity; returning here leaves every
        // view unwired.
        if (isFinishing()) {
            return;
        }
        this.mContext = this;
        weakActivityRef = new WeakReference<>(this);
        setContentView(R.layout.activity_guest_billing);
        toolbar = findViewById(R.id.app_bar); //sets toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getActionBarTitleWithCustomFont("Billing"));
        setupBottomNavigation(findViewById(R.id.common_bottom_navigation)); //sets bottom navigation

        toolbar.setNavigationIcon(getTintedBackButton());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        scrollView = findViewById(R.id.guest_billing_main_scroll);

        cardNumberBox = findViewById(R.id.cardNumberBox);
        // afterTextChanged may edit s while formatting it. cardType is updated before
        // validateFields so that the logo and security code check use the new brand, and changing
        // the number re-checks an already typed code against that brand.
        cardNumberBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                //format the card number
                cardType = Formatting.formatCreditCardNumber(s);
                validateFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        expDateBox = findViewById(R.id.expDateBox);
        expDateBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                //fix the date format
                Formatting.formatDateEditable(s);
                validateFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        zipBox = findViewById(R.id.zipBox);
        // The zip length limit depends on mZipCodeLocal, so a country chosen later changes how
        // many characters this watcher keeps.
        zipBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Limit the zip code length for the selected country
                Validation.limitZipCodeToMaxLength(s, mZipCodeLocal);
                GrabGuestBillingActivity.this.validateFields();
            }
        });


        codeBox = findViewById(R.id.codeBox);
        codeBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Security code formatting depends on cardType, so it uses the brand last set by
                // the card number watcher.
                Formatting.formatSecurityCode(s, cardType);
                validateFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The name box has no formatting; its watcher only re-runs validation.
        nameBox = findViewById(R.id.nameBox);
        nameBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                validateFields();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The cart supplies the guest's mobile country here, the client token below and every
        // order value used later.
        currentCart = GrabCartHelper.getShoppingCart(); //retrieve cart

        //If mMobileCountry is not empty, use mMobileCountry instead of retrieved locale country
        String mMobileCountry = currentCart.getGuestUserDetails().getMobileCountry();
        // Example: with an empty mobile country and a device locale country of "CA", the code is
        // "CA" and mZipCodeLocal becomes "ca"; if both are empty, the line below falls back to
        // "us".
        String zipCodeCountryCode = (StringHelpers.isNullOrEmpty(mMobileCountry)) ?
                Utils.getCurrentLocale(this).getCountry() : mMobileCountry;

        mZipCodeLocal = StringHelpers.isNullOrEmpty(zipCodeCountryCode) ? "us" : zipCodeCountryCode.toLowerCase();

        zipCountryFlagImageView = findViewById(R.id.activity_guest_billing_country_flag);
        zipCountryArrowImageView = findViewById(R.id.activity_guest_billing_country_arrow);
        // The flag and the arrow both open the same country selector.
        ClickBinder.setOnClickListener(zipCountryFlagImageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectZipCodeCountry();
            }
        });
        ClickBinder.setOnClickListener(zipCountryArrowImageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectZipCodeCountry();
            }
        });

        continueButton = findViewById(R.id.continueButton);
        ClickBinder.setOnClickListener(continueButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmationView();
            }
        });

        ImageView img = findViewById(R.id.guest_billing_CameraIcon);
        // Camera icon tint: the check mark color is used first, then the highlighted text color. A
        // color of 0 is skipped, and if both are 0 the icon keeps its own colors.
        if (Grab.getGrabStyles().getGrabCheckoutCheckMarkColor() != 0) {
            img.setColorFilter(Grab.getGrabStyles().getGrabCheckoutCheckMarkColor(), PorterDuff.Mode.SRC_ATOP);
        } else if (Grab.getGrabStyles().getGrabHighlightedTextColor() != 0) {
            img.setColorFilter(Grab.getGrabStyles().getGrabHighlightedTextColor(), PorterDuff.Mode.SRC_ATOP);
        }

        mPlaceOrderErrorLayout = findViewById(R.id.guest_billing_llPlaceOrderErrorLayout);
        mPlaceOrderError = findViewById(R.id.guest_billing_tvPlaceOrderError);
        mPlaceOrderRetry = findViewById(R.id.guest_billing_btnRetryPlacingOrder);
        mGoBackToRestaurants = findViewById(R.id.guest_billing_btnGoBackToRestaurants);
        // Default handler; the order callback replaces it with a return to the cart when the
        // server reports cart exceptions.
        ClickBinder.setOnClickListener(mGoBackToRestaurants, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainMenu(null);
            }
        });

        if (Grab.getGrabStyles().getGrabContinueButtonBackgroundColor() != 0) {
            // Only when a continue button color is styled: the pressed color is derived from it,
            // and the same state background with light gray colors is applied to all three
            // buttons.
            int mContinueButtonPressedColor = Utils.getPressedColor(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor());
            continueButton.setBackground( Utils.getButtonBackgroundWithStates(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor(),Grab.getGrabStyles().getGrabContinueButtonBackgroundColor(),mContinueButtonPressedColor,mContinueButtonPressedColor,getResources().getColor(R.color.grab_text_light_gray),getResources().getColor(R.color.grab_text_light_gray),Utils.convertDpToPixelInt(GrabGuestBillingActivity.this,3f),0) );
            mPlaceOrderRetry.setBackground( Utils.getButtonBackgroundWithStates(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor(),Grab.getGrabStyles().getGrabContinueButtonBackgroundColor(),mContinueButtonPressedColor,mContinueButtonPressedColor,getResources().getColor(R.color.grab_text_light_gray),getResources().getColor(R.color.grab_text_light_gray),Utils.convertDpToPixelInt(GrabGuestBillingActivity.this,3f),0) );
            mGoBackToRestaurants.setBackground( Utils.getButtonBackgroundWithStates(Grab.getGrabStyles().getGrabContinueButtonBackgroundColor(),Grab.getGrabStyles().getGrabContinueButtonBackgroundColor(),mContinueButtonPressedColor,mContinueButtonPressedColor,getResources().getColor(R.color.grab_text_light_gray),getResources().getColor(R.color.grab_text_light_gray),Utils.convertDpToPixelInt(GrabGuestBillingActivity.this,3f),0) );
        }

        creditCardImage = findViewById(R.id.guest_billing_creditCardImage);
        useCameraArea= (RelativeLayout) findViewById(R.id.guest_billing_useCameraArea);
        ClickBinder.setOnClickListener(useCameraArea, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging is wrapped so a logging failure can never stop the scanner from opening.
                try {
                    CursusLog cursusLog = new CursusLog();
                    cursusLog.logCustomerAction(GrabGuestBillingActivity.this, "55", "");
                } catch(Exception ex){}

                StartScan();

            }
        });


        // A ScaleDrawable draws nothing at level 0, so the level is set to 1 to make the check
        // visible. mutate() keeps the tint from spreading to other users of the same drawable
        // resource.
        drawGreenCheck = ((ScaleDrawable) getResources().getDrawable(R.drawable.icon_check_scaled));
        drawGreenCheck.setLevel(1);
        if (Grab.getGrabStyles().getGrabCheckoutCheckMarkColor() != 0) {
            drawGreenCheck.mutate().setColorFilter(Grab.getGrabStyles().getGrabCheckoutCheckMarkColor(), PorterDuff.Mode.SRC_IN);
        } else {
            drawGreenCheck.mutate().setColorFilter(getResources().getColor(R.color.primaryColor_green), PorterDuff.Mode.SRC_IN);
        }

        // The client token comes from the cart; placeOrder depends on cardClient having been
        // created here.
        this.mBraintreeClient = new BraintreeClient(this, currentCart.getClientToken());
        this.cardClient = new CardClient(mBraintreeClient);

        StyledTextView disclaimer = (StyledTextView) findViewById(R.id.guest_billing_intl_payment_disclaimer);
        if (disclaimer != null) {
            // The disclaimer shows the stored payment message, or an empty string if none was
            // saved.
            disclaimer.setText(SharedPreferencesKeys.getSharedPreferencesCommon().getString(SharedPreferencesKeys.paymentMessage, ""));
        }

        // Must run after the flag view, card logo, continue button and check drawable exist,
        // because it ends in validateFields; with an empty form this leaves Continue disabled.
        updateUIForCountryCode(mZipCodeLocal);
        validateFields();

        marketing_opt_in_message = (StyledTextView) findViewById(R.id.marketing_opt_in_message_guest_checkout);
        marketing_opt_in_checkbox = (CheckBox) findViewById(R.id.marketing_opt_in_checkbox_guest_checkout);

        mMarketingOptInData = new MarketingOptInData(mContext);
        // The checkbox and message are shown only when marketing data has a message; otherwise
        // both are hidden below.
        if (mMarketingOptInData.hasMarketingMessage()) {

            boolean mCusMarketingDictionary = false;
            try {
                // Reading the stored opt-in state can throw; in that case the checkbox starts
                // unchecked.
                mCusMarketingDictionary = mMarketingOptInData.isCustomerMarketingDictionary();
            } catch (Exception e) {
            }

            // An HTML message gets LinkMovementMethod so any links in it can be tapped.
            if (mMarketingOptInData.hasMarketingMessageWithHTML()) {
                marketing_opt_in_message.setMovementMethod(LinkMovementMethod.getInstance());
                marketing_opt_in_message.setText(mMarketingOptInData.getMarketingMessageHTML());
            } else {
                marketing_opt_in_message.setText(mMarketingOptInData.getMarketingMessage());
            }

            marketing_opt_in_checkbox.setVisibility(View.VISIBLE);
            marketing_opt_in_message.setVisibility(View.VISIBLE);

            ClickBinder.setOnClickListener(marketing_opt_in_checkbox, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // View.findViewById also matches the view itself, so this resolves to the
                    // clicked checkbox.
                    CheckBox checkBox_MarketingOpt = (CheckBox) view.findViewById(R.id.marketing_opt_in_checkbox_guest_checkout);
                    try {
                        // If the stored dictionary or any of its three keys cannot be read, the
                        // catch below leaves the checkbox unchanged and nothing is sent.
                        JSONObject jsonCusMarketingDict = mMarketingOptInData.getCustomerMarketingDictionary();

                        String mFirstName8 = jsonCusMarketingDict.getString("firstName");
                        String mLastName8 = jsonCusMarketingDict.getString("lastName");
                        String mEmail8 = jsonCusMarketingDict.getString("email");
                        // The selected flag tracks the opt-in state. A click flips it, changes the
                        // icon, sends the new value as the string "true" or "false" and stores it
                        // with the same name and email.
                        if (checkBox_MarketingOpt.isSelected()) {
                            checkBox_MarketingOpt.setButtonDrawable(R.drawable.icon_checkout_uncheck);
                            checkBox_MarketingOpt.setChecked(false);
                            checkBox_MarketingOpt.setSelected(false);
                            mMarketingOptInData.sendMarketingOptIn(mContext, mEmail8, mFirstName8, mLastName8,"false");
                            mMarketingOptInData.setCustomerMarketingDictionary(mFirstName8,mLastName8,mEmail8,"false");
                        } else {
                            checkBox_MarketingOpt.setButtonDrawable(R.drawable.icon_checkout_check);
                            checkBox_MarketingOpt.setChecked(true);
                            checkBox_MarketingOpt.setSelected(true);
                            mMarketingOptInData.sendMarketingOptIn(mContext, mEmail8, mFirstName8, mLastName8,"true");
                            mMarketingOptInData.setCustomerMarketingDictionary(mFirstName8,mLastName8,mEmail8,"true");
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // The initial state comes from the stored opt-in value. The fixed check or uncheck
            // icon set at the end replaces any styled state drawable set just before it.
            marketing_opt_in_checkbox.setChecked(false);
            StateListDrawable mMarketingOptInStateListDrawable = Grab.getGrabStyles().getCheckBoxCheckStateDrawables(mContext);
            if (mMarketingOptInStateListDrawable!=null) {
                marketing_opt_in_checkbox.setButtonDrawable(mMarketingOptInStateListDrawable);
            }
            marketing_opt_in_checkbox.setSelected(mCusMarketingDictionary);
            marketing_opt_in_checkbox.setChecked(mCusMarketingDictionary);

            if (mCusMarketingDictionary) {
                marketing_opt_in_checkbox.setButtonDrawable(R.drawable.icon_checkout_check);
            } else {
                marketing_opt_in_checkbox.setButtonDrawable(R.drawable.icon_checkout_uncheck);
            }

        } else {
            // INVISIBLE rather than GONE, so the two views still take up their space in the
            // layout.
            marketing_opt_in_checkbox.setVisibility(View.INVISIBLE);
            marketing_opt_in_message.setVisibility(View.INVISIBLE);
        }

        try {
            CursusLog cursusLog = new CursusLog();
            // Screen-open event, logged last; a logging failure is ignored.
            cursusLog.logCustomerAction(this, "21", "");
        } catch(Exception ex){}

    }

    /**
     * Opens the card scanner, which must return an expiry and a security code but no postal code;
     * the result arrives in onActivityResult under MY_SCAN_REQUEST_CODE.
     */
    private void StartScan() {

        Intent scanIntent = new Intent(this, CardIOActivity.class);

        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);

        startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The selector returns the chosen code under the same key used to pass in the current one;
        // a cancelled selection changes nothing.
        if (requestCode == COUNTRY_SELECTOR_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String returnResult = data.getStringExtra("COUNTRY_SELECTOR_SELECTED_COUNTRY_KEY");
                this.updateUIForCountryCode(returnResult);
            }
        }
            else if (requestCode == MY_SCAN_REQUEST_CODE) {
                // The scan branch does not check resultCode; it acts only when the returned intent
                // holds a scan result.
                if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                    // Each setText below fires that field's TextWatcher, so scanned values are
                    // formatted and validated just like typed input, and the card number sets
                    // cardType before the code is filled.
                    CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

                    // Set CC number
                    cardNumberBox.setText(scanResult.getFormattedCardNumber());

                    if (scanResult.isExpiryValid()) {
                        // Example: a month of 7 becomes "07", and characters 2 and 3 of the
                        // four-digit year are kept, giving "07/" followed by the year's last two
                        // digits.
                        String strYear = String.valueOf(scanResult.expiryYear).substring(2, 4); // Year in 2 digits
                        String strMonth = String.valueOf(scanResult.expiryMonth);
                        if (strMonth.length() < 2) { // Month in two digits
                            strMonth = "0" + strMonth;
                        }

                        expDateBox.setText(strMonth + "/" + strYear);
                    }

                    // Set CVV
                    if (scanResult.cvv != null) {
                        codeBox.setText(scanResult.cvv);
                    }

                    // Postal code is not requested from the scanner, so the zip box is filled only
                    // when a value does come back.
                    if (scanResult.postalCode != null) {
                        zipBox.setText(scanResult.postalCode);
                    }

                }
            }
        else {
            // Request codes other than the two handled here go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The current code is passed in so the selector can start from it; the choice comes back
     * through onActivityResult.
     */
    private void selectZipCodeCountry() {
        Intent countrySelectorIntent = new Intent(getBaseContext(), CountrySelectorActivity.class);
        countrySelectorIntent.putExtra("COUNTRY_SELECTOR_SELECTED_COUNTRY_KEY", this.mZipCodeLocal);
        startActivityForResult(countrySelectorIntent, COUNTRY_SELECTOR_REQUEST_CODE);
    }

    /**
     * An unknown code clears the flag but keeps the previous mZipCodeLocal, so zip rules stay on
     * the last known country. Validation runs again in either case because the zip rules may have
     * changed.
     */
    private void updateUIForCountryCode(String countryCode) {
        CursusCountry country = CursusCountry.getCountryByCode(countryCode);

        if (country != null) {
            this.mZipCodeLocal = countryCode;
            zipCountryFlagImageView.setImageDrawable(country.getDrawable(this));
        } else {
            zipCountryFlagImageView.setImageDrawable(null);
        }
        this.validateFields();
    }

    /**
     * Runs the five field checks, updates the logo and the check marks, and enables Continue only
     * when every check passes. The boolean result mirrors the Continue state.
     */
    private boolean validateFields() {
        boolean validCardNumber = Validation.validateCreditCardNumberField(cardNumberBox, cardType);
        boolean validDate = Validation.validateCreditCardExpiration(expDateBox);
        boolean validZipCode = Validation.validateZipCodeInternational(zipBox.getText().toString(), mZipCodeLocal);
        boolean validCode = Validation.validateCreditCardSecurityCode(codeBox, cardType);
        boolean validName = Validation.validateLastNameField(nameBox);

        // Only the four known brands show a logo; OTHER and NONE hide the image.
        switch (cardType) {
            case AMEX:
                creditCardImage.setImageResource(R.drawable.cc_amex);
                creditCardImage.setVisibility(View.VISIBLE);
                break;
            case MC:
                creditCardImage.setImageResource(R.drawable.cc_mastercard);
                creditCardImage.setVisibility(View.VISIBLE);
                break;
            case VISA:
                creditCardImage.setImageResource(R.drawable.cc_visa);
                creditCardImage.setVisibility(View.VISIBLE);
                break;
            case DISCOVER:
                creditCardImage.setImageResource(R.drawable.cc_discover);
                creditCardImage.setVisibility(View.VISIBLE);
                break;
            case OTHER:
            default:
                creditCardImage.setVisibility(View.GONE);
                break;
        }

        // Render the validation checks to the UI
        if (validCardNumber) {
            showValidationCheck(cardNumberBox);
        } else {
            hideValidationCheck(cardNumberBox);
        }

        if (validDate) {
            showValidationCheck(expDateBox);
        } else {
            hideValidationCheck(expDateBox);
        }

        if (validZipCode) {
            showValidationCheck(zipBox);
        } else {
            hideValidationCheck(zipBox);
        }

        if (validCode) {
            showValidationCheck(codeBox);
        } else {
            hideValidationCheck(codeBox);
        }

        if (validName) {
            showValidationCheck(nameBox);
        } else {
            hideValidationCheck(nameBox);
        }

        // Allow CONTINUE if all fields are valid
        if (validCardNumber && validDate && validZipCode && validCode && validName) {
            continueButton.setEnabled(true);
            return true;
        } else {
            continueButton.setEnabled(false);
            return false;
        }

    }


    /**
     * Called on dialog confirm and from the retry button. It raises the working dialog, logs the
     * attempt, and passes the five field texts to the card client; the callback continues in
     * onPaymentMethodNonceCreated when a nonce comes back and in onError otherwise.
     */
    private void placeOrder() {

        // This dialog stays up until the order callback or onPlaceOrderError dismisses it.
        mActivityIndicator = CursusActivityBase.raiseWorkingDialog(this, false, null, "", true, true);

        try {
            CursusLog cursusLog = new CursusLog();
            cursusLog.logCustomerAction(this, "43", "guest:"+currentCart.getUserEmail());
            cursusLog.logCustomerAction(this, "43", "kobp:" + WebserviceHandler.getKOBP());
        } catch(Exception ex){}

        // The request takes the box texts exactly as shown, including any formatting the watchers
        // added.
        Card cardRequest = new Card();

        cardRequest.z(cardNumberBox.getText().toString());
        cardRequest.y(expDateBox.getText().toString());
        cardRequest.u(nameBox.getText().toString());
        cardRequest.A(zipBox.getText().toString());
        cardRequest.w(codeBox.getText().toString());
        this.cardClient.e(cardRequest, (nonce, error) -> {
            if (nonce != null) {
                onPaymentMethodNonceCreated(nonce);
            } else {
                this.onError(error);
            }
        });
    }

    /**
     * Builds the order from the cart with the brand label, the value of response.a(), the name,
     * the zip and the last four card characters, sends it, and branches on the server's reply.
     */
    public void onPaymentMethodNonceCreated(CardNonce response) {
        String type;
        // The brand label mirrors cardType, and NONE falls into "OTHER".
        switch (cardType) {
            case AMEX:
                type = "AMEX";
                break;
            case MC:
                type = "MC";
                break;
            case VISA:
                type = "VISA";
                break;
            case DISCOVER:
                type = "DISCOVER";
                break;
            case OTHER:
            default:
                type = "OTHER";
                break;
        }
        String cardNumber = this.cardNumberBox.getText().toString();
        // Keeps the last four characters of the box text; for example, text ending in "1234" gives
        // "1234".
        cardNumber = cardNumber.substring(cardNumber.length() - 4);

        JSONObject orderRequest = this.currentCart.buildOrderRequestWithNonce(false, response.a(), this.nameBox.getText().toString(), this.zipBox.getText().toString(), type, cardNumber);

        new OrderProvider().saveGuestCheckoutOrderV2(this, orderRequest, false, httpResponse -> {
                    // The working dialog is dismissed first, so neither the success nor the error
                    // path leaves it on screen.
                    if(mActivityIndicator != null && !(mActivityIndicator.getDialog() == null) && mActivityIndicator.getDialog().isShowing()) {
                        mActivityIndicator.dismiss();
                    }

                    if (httpResponse.Error == null) {
                        try {
                            Gson gson = new Gson();
                            SaveGuestCheckoutOrderV3Response orderResponse = gson.fromJson(httpResponse.ResponseString, SaveGuestCheckoutOrderV3Response.class);
                            String errorMessage = orderResponse.exception;

                            // An exception field that is null, empty, or the text "null" in any
                            // case counts as success; for example, "NULL" takes the success
                            // branch, while "credit card failure" takes the error branch.
                            if (errorMessage != null && errorMessage.compareToIgnoreCase("null") != 0 && errorMessage.compareToIgnoreCase("") != 0) {

                                try {
                                    CursusLog cursusLog = new CursusLog();
                                    String errorDetails = "failure:" + (!StringHelpers.isNullOrEmpty(errorMessage) ? errorMessage : "unknown error");
                                    cursusLog.logCustomerAction(GrabGuestBillingActivity.this, "67", errorDetails);
                                    cursusLog.logCustomerAction(GrabGuestBillingActivity.this, "67", "kobp:" + WebserviceHandler.getKOBP());
                                } catch(Exception ex){}

                                // onPlaceOrderError shows the error panel first, and the server
                                // message is then written into it below, replacing the panel's
                                // text.
                                onPlaceOrderError(errorMessage);

                                if (!StringHelpers.isNullOrEmpty(errorMessage)) {
                                    // Something went wrong. Display a custom error message depending on the exception
                                    mPlaceOrderError.setText(errorMessage);

                                    // If the exception is related to changes in the user's cart, give them a button
                                    // to go back to the cart
                                    if (!orderResponse.cartExceptions.isEmpty()) {
                                        mGoBackToRestaurants.setText("GO BACK TO CART");
                                        ClickBinder.setOnClickListener(mGoBackToRestaurants, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                updateStoreInventory();
                                            }
                                        });
                                    }
                                }
                            } else {
                                try {
                                    CursusLog cursusLog = new CursusLog();
                                    cursusLog.logCustomerAction(GrabGuestBillingActivity.this, "67", "success orderID:" + orderResponse.orderID);
                                    cursusLog.logCustomerAction(GrabGuestBillingActivity.this, "67", "kobp:" + WebserviceHandler.getKOBP());
                                } catch(Exception ex){}

                                // On success the cart is cleared before the host app is notified
                                // and before the order is added to local history.
                                GrabCartHelper.clearShoppingCart();

                                // Notify the host app about the successful order
                                if (Grab.getOnGrabOrderListener() != null) {
                                    JSONObject orderDetails = OrderHelper.getOrderDetails(httpResponse.ResponseObject);
                                    Grab.getOnGrabOrderListener().onGrabOrderSuccessful(orderDetails);
                                }

                                OrderHelper.addOrderToLocalHistory(httpResponse.ResponseObject);

                                Bundle extra_bundle = new Bundle();
                                // When the host asks to leave after checkout, the main menu is
                                // launched with FINISH_AFTER_LAUNCH set.
                                if (Grab.getPostCheckoutLeaveGrab()) {
                                    extra_bundle.putBoolean("FINISH_AFTER_LAUNCH", true);
                                }

                                // Remember the order ID so a snackbar can be opened for it.
                                String mOrderID = orderResponse.orderID;
                                // The order ID is saved only when present, so a missing ID leaves
                                // any earlier stored value in place.
                                if (!StringHelpers.isNullOrEmpty(mOrderID)) {
                                    SharedPreferences.Editor mEditSharedPreferences = SharedPreferencesKeys.getSharedPreferencesCommon(GrabGuestBillingActivity.this).edit();
                                    SharedPreferencesKeys.putString(mEditSharedPreferences, SharedPreferencesKeys.openSnackbarForOrderID, orderResponse.orderID);
                                    mEditSharedPreferences.apply();
                                }
                                // Returns to the main menu with the extras bundle, which may be
                                // empty.
                                goToMainMenu(null, extra_bundle);
                            }

                        } catch (Exception e) {
                            // A reply that cannot be parsed, or any error while handling it, shows
                            // the generic error panel.
                            onPlaceOrderError("");
                        }
                    } else {
                        onPlaceOrderError("");
                    }
        });
    }

    /**
     * Called when the card could not be tokenized.
     */
    public void onError(Exception error) {
        // Any card client error is shown as the generic message naming the store.
        onPlaceOrderError("");
    }

    /**
     * Swaps the form for the error panel and wires the retry button. An empty or null message
     * writes the generic message with the store name; a non-empty message leaves the panel text
     * for the caller to set.
     */
    private void onPlaceOrderError(String placeOrderErrorMessage) {
        if (mActivityIndicator != null && !(mActivityIndicator.getDialog() == null) && mActivityIndicator.getDialog().isShowing()) {
            mActivityIndicator.dismiss();
        }

        if (StringHelpers.isNullOrEmpty(placeOrderErrorMessage)) {
            String placeOrderErrorFormat = getResources().getString(R.string.order_cannot_be_processed);
            String placeOrderMessage = String.format(
                    placeOrderErrorFormat,
                    currentCart.getStoreName()
            );
            mPlaceOrderError.setText(placeOrderMessage);
        }

        // On a credit card failure, let the user re-enter the card details
        String mPlaceOrderErrorMessage = placeOrderErrorMessage;
        if (mPlaceOrderErrorMessage==null) {
            mPlaceOrderErrorMessage = "";
        }

        // Example: "Credit Card Failure" matches here, so the button only reopens the form for new
        // card details; any other message makes the button reopen the form and call placeOrder
        // again right away.
        if ("credit card failure".equalsIgnoreCase(mPlaceOrderErrorMessage)) {
            mPlaceOrderRetry.setText(R.string.guest_credit_card_info_reenter);
            ClickBinder.setOnClickListener(mPlaceOrderRetry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPlaceOrderErrorLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mPlaceOrderRetry.setText(R.string.common_no_connection_retry);
            ClickBinder.setOnClickListener(mPlaceOrderRetry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPlaceOrderErrorLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.VISIBLE);
                    placeOrder();
                }
            });
        }
        // The form and Continue are hidden while the panel is shown; both retry handlers undo
        // exactly these three visibility changes.
        mPlaceOrderErrorLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
    }

    /**
     * Removes all compound drawables, so a field may hold no other icon than the check.
     */
    private void hideValidationCheck(EditText field) {
        field.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Zero padding keeps the check right against the text's end.
     */
    private void showValidationCheck(EditText field) {
        field.setCompoundDrawablesWithIntrinsicBounds(null, null, drawGreenCheck, null);
        field.setCompoundDrawablePadding(0);
    }

    /**
     * Collects the store, timing, cost and delivery details and shows the confirmation dialog; its
     * confirm callback leads to placeOrder.
     */
    private void showConfirmationView() {
        boolean hasMultipleLocations = false;
        // If the stored "cursus" data cannot be parsed as JSON, hasMultipleLocations stays false
        // and the dialog still opens.
        try {
            JSONObject cursusData = new JSONObject(CursusData.readFromFile(this, "cursus"));
            hasMultipleLocations = CursusData.storeHasMultipleLocationsAtCurrentAirport(cursusData, currentCart.getStoreID(), currentCart.getStoreWaypointID());

        } catch (JSONException jsonEx) {}

        // Delivery orders show the delivery handling time, and other orders the store's
        // preparation time.
        String prepHandlingTime = currentCart.isDeliverySelected() ? currentCart.getDeliveryHandlingTime() : currentCart.getStorePrepTime();

        String deliveryLocation = String.format(getString(R.string.PlaceOrderDeliveryLocationFormat), currentCart.getDeliveryLocationForOrder());

        OrderConfirmationDialogFragment confirmationFragment = OrderConfirmationDialogFragment.getInstance(currentCart.getStoreName(), currentCart.getStoreNearGate(), prepHandlingTime, currentCart.getOrderCost().getCostBreakdown(), hasMultipleLocations, deliveryLocation, currentCart.isDeliverySelected());
        // Both listeners are this activity, so cancel does nothing and confirm places the order.
        confirmationFragment.setCancelListener(this);
        confirmationFragment.setConfirmListener(this);
        confirmationFragment.show(getSupportFragmentManager(), "order_confirmation");
    }

    @Override
    public void onDialogCancelled() {
        // nothing to do
    }

    @Override
    public void onDialogConfirmed() {
        placeOrder();
    }

    /**
     * Reached from the "GO BACK TO CART" button after cart exceptions. It reloads the current
     * store's inventory, then always returns to the cart and finishes this screen.
     */
    private void updateStoreInventory() {
        try {
            // Use the waypoint ID of the current store from the preferences, not the cart.
            final SharedPreferences prefs = getSharedPreferences(SharedPreferencesKeys.commonStoreName, Context.MODE_PRIVATE);

            // The stored store JSON must hold storeWaypointID; if it is missing or unreadable, the
            // outer catch skips the request and the user stays on the error panel.
            JSONObject store = new JSONObject(prefs.getString(SharedPreferencesKeys.currentStoreKey, ""));
            String storeWaypointID = store.getString("storeWaypointID");

            StoreProvider provider = new StoreProvider();

            provider.getStoreInventory(GrabGuestBillingActivity.this, Grab.getLoginManager().getUserEmail(GrabGuestBillingActivity.this), storeWaypointID, true, httpResponse -> {
                if (httpResponse.Error == null) {
                    // Only a successful reply replaces the stored store data; on failure the old
                    // data is kept.
                    prefs.edit().putString(SharedPreferencesKeys.currentStoreKey, httpResponse.ResponseString).apply();
                }

                // Return to the cart, whether or not the inventory could be refreshed.
                Intent returnToCart = new Intent(getApplicationContext(), CursusCart.class);
                // CLEAR_TOP removes activities above an existing cart screen, and this screen then
                // finishes itself.
                returnToCart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(returnToCart);
                GrabGuestBillingActivity.this.finish();
            });
        } catch (Exception e) {
            // Something went wrong when combing through local store data, do nothing.
        }
    }
}
