/*
 * Shows a dialog where a promo code is typed in, sends it to
 * CustomerProvider.validateCustomerPromotion, and reports the result through PromoCodeListener or
 * through small one-button alerts. Callers construct it with the customer email, store waypoint
 * and two mode flags, may set a listener, then call showDialog. Every listener call is guarded, so
 * a missing listener only skips the callbacks. The employeePromoOnly flag changes the prompt text
 * and also how server errors are worded. The static showAddPromoResultMessage overloads are
 * separate from the prompt and show a validated promotion's confirmation text and optional image
 * in their own dialog.
 */
package com.welsanix.sky.grabsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;


public class PromoCodeDialog {
    /**
     * When true, the prompt asks for an employee code and shows the disclaimer and help controls,
     * and any server exception text is replaced by a fixed invalid-code string.
     */
    public boolean employeePromoOnly;
    public Context context;
    public FragmentActivity fragmentActivity;
    public String email;
    /**
     * Passed unchanged, together with appliedForAccount, to validateCustomerPromotion on each
     * submit.
     */
    public String storeWaypointID;
    public boolean appliedForAccount;
    public PromoCodeListener promoCodeListener;

    // external event listener
    public interface PromoCodeListener {
        /**
         * Fired only when the server returns at least one parsable promotion; the prompt is
         * dismissed right after this call.
         */
        void onPromoCodeValidated(String emailAddress, GrabPromotion promotion);
        /**
         * Fired only by the left button; back-press or an outside tap also close the dialog
         * because it is cancelable, but no cancel listener is attached, so this callback does not
         * fire then.
         */
        void onPromoCodeCanceled();
        /**
         * Reachable only in employee mode, because the help button is hidden otherwise.
         */
        void onPromoCodeHelp();
    }
    public void setOnPromoCodeListener(PromoCodeListener listener) {
        this.promoCodeListener = listener;
    }

    /**
     * Only stores values; nothing is shown until showDialog is called.
     */
    public PromoCodeDialog(Context context, String email, FragmentActivity fragmentActivity, String storeWaypointID, boolean appliedForAccount, boolean employeePromoOnly) {
        this.context = context;
        this.email = email;
        this.fragmentActivity = fragmentActivity;
        this.storeWaypointID = storeWaypointID;
        this.appliedForAccount = appliedForAccount;
        this.employeePromoOnly = employeePromoOnly;
    }

    public void showDialog() {
        showAddPromoCode(email);
    }

    /**
     * The email is captured as final so the submit handler sends, and reports back, the same
     * address the prompt was opened with.
     */
    private void showAddPromoCode(final String emailAddress) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.edit_text_prompt, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);

        final StyledTextView alertHeader = (StyledTextView) promptsView.findViewById(R.id.alertHeader);
        final TextView alertText = (TextView) promptsView.findViewById(R.id.alertText);
        final TextView alertTextHelpLabel = (TextView) promptsView.findViewById(R.id.edit_prompt_help_label);
        final Button alertTextHelpButton = (Button) promptsView.findViewById(R.id.edit_prompt_help_btn);
        final ImageView alertTextHelpDivider = (ImageView) promptsView.findViewById(R.id.promo_prompt_divider);
        final StyledTextView rightButton = (StyledTextView) promptsView.findViewById(R.id.rightButton);
        final StyledTextView leftButton = (StyledTextView) promptsView.findViewById(R.id.leftButton);
        final EditText inputEditTextBox = (EditText) promptsView.findViewById(R.id.inputEditTextBox);

        if(employeePromoOnly){
            alertHeader.setText(R.string.edit_prompt_enter_employee);
            alertText.setText(R.string.edit_prompt_employee_disclaimer);
            alertText.setVisibility(View.VISIBLE);
            alertTextHelpLabel.setVisibility(View.VISIBLE);
            alertTextHelpButton.setVisibility(View.VISIBLE);
            alertTextHelpDivider.setVisibility(View.VISIBLE);

            alertTextHelpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (promoCodeListener != null) {
                        promoCodeListener.onPromoCodeHelp();
                    }
                }
            });
        }else{
            alertHeader.setText(R.string.edit_prompt_enter_promotion);
            alertText.setVisibility(View.GONE);
            alertTextHelpLabel.setVisibility(View.GONE);
            alertTextHelpButton.setVisibility(View.GONE);
            alertTextHelpDivider.setVisibility(View.GONE);
        }

        // A color value of 0 means no override, so the buttons keep the colors from the layout.
        if (Grab.getGrabStyles().getGrabHighlightedTextColor() != 0) {
            leftButton.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
            rightButton.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
        }

        alertDialogBuilder
                .setCancelable(true);

        // The dialog is created before the click handlers are set so that those handlers can
        // dismiss this exact instance.
        final AlertDialog alertDialog = alertDialogBuilder.create();

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promoCodeListener != null) {
                    promoCodeListener.onPromoCodeCanceled();
                }
                alertDialog.dismiss();
            }
        });

        // Input is trimmed first, so "  SAVE10 " is sent as "SAVE10". Empty input, or input
        // flagged by CursusData.isSqlInjectionThreat, gets a local alert and no request is made.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String promoTxt = inputEditTextBox.getText().toString().trim();
                if (!promoTxt.equals("") && !CursusData.isSqlInjectionThreat(promoTxt)) {
                    CustomerProvider provider = new CustomerProvider();
                    provider.validateCustomerPromotion(fragmentActivity, emailAddress, promoTxt, storeWaypointID, appliedForAccount, true, new Procedure<HttpGenericResponse<JSONObject>>() {
                        @Override
                        public void execute(HttpGenericResponse<JSONObject> response) {
                            try {
                                // A null Error means the request itself succeeded; a rejection by
                                // the server arrives in the "exception" field instead.
                                if (response.Error == null) {

                                    JSONObject resp = response.ResponseObject;

                                    // Only an exception string longer than one character counts as
                                    // a failure. If the key is missing, org.json's getString
                                    // throws, and the outer catch shows that exception's message.
                                    if (resp.getString("exception") != null && resp.getString("exception").length() > 1) {
                                        if (employeePromoOnly) {
                                            alertMessage(context.getString(R.string.promotion_prompt_invalid_code));
                                        } else {
                                            alertMessage(resp.getString("exception"));
                                        }
                                    } else {

                                        // Only the first entry of "promotions" is used; a missing
                                        // array, an empty one or a parse failure leaves promotion
                                        // null and leads to the generic failure alert.
                                        GrabPromotion promotion = null;
                                        try {
                                            JSONArray arrPromotions = response.ResponseObject.getJSONArray("promotions");
                                            if (arrPromotions != null && arrPromotions.length() > 0) {
                                                JSONObject jsonPromotion = arrPromotions.getJSONObject(0);
                                                promotion = GrabPromotion.promotionFromPromotionResponse(jsonPromotion);
                                            }
                                        } catch (Exception e) {
                                            // a missing or malformed promotion leaves promotion null
                                        }

                                        if (promotion != null) {

                                            if (promoCodeListener != null) {
                                                promoCodeListener.onPromoCodeValidated(emailAddress, promotion);
                                            }

                                            // On every failure path the prompt stays open, with an
                                            // alert on top, so the user can correct the code and
                                            // submit again.
                                            alertDialog.dismiss();

                                        } else {
                                            alertMessage("Failed to validate promotion code.");
                                        }

                                    }
                                } else {
                                    alertMessage(response.Error.getMessage());
                                }
                            } catch (Exception ex) {
                                alertMessage(ex.getMessage());
                            }
                        }
                    });
                } else {
                    alertMessage(context.getString(R.string.enter_valid_promo_code));
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Opens an independent one-button alert headed by Grab.getAlertTitle; it neither closes nor
     * changes the dialog that called it.
     */
    public void alertMessage(String message) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.post_webservice_alert_prompt, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        final StyledTextView alertHeader = (StyledTextView) promptsView.findViewById(R.id.alertHeader);
        alertHeader.setText(Grab.getAlertTitle());

        TextView alertText = (TextView) promptsView.findViewById(R.id.alertText);
        alertText.setText(message);

        final StyledTextView okayButton = (StyledTextView) promptsView.findViewById(R.id.okayConfirmation);
        okayButton.setText("OK");

        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Uses the context given to the constructor.
     */
    public boolean showAddPromoResultMessage(GrabPromotion promotion) {
        return showAddPromoResultMessage(context, promotion);
    }

    public static boolean showAddPromoResultMessage(Context context, GrabPromotion promotion) {
        return showAddPromoResultMessage(context, promotion, null);
    }

    /**
     * Returns false without showing anything when the confirmation message is null or empty, and
     * true once the dialog has been shown, so callers can tell whether a dialog appeared. The
     * optional dismissListener fires when this dialog closes.
     */
    public static boolean showAddPromoResultMessage(final Context context, final GrabPromotion promotion, DialogInterface.OnDismissListener dismissListener) {

        if(promotion.getPromotionConfirmMsg() == null || (promotion.getPromotionConfirmMsg() != null && promotion.getPromotionConfirmMsg().length() < 1)){
            return false;
        }

        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.post_webservice_alert_prompt, null);

        final TextView okayButton = (StyledTextView) promptsView.findViewById(R.id.okayConfirmation);
        final StyledTextView alertHeader = (StyledTextView) promptsView.findViewById(R.id.alertHeader);
        final StyledTextView alertTextMessage = (StyledTextView) promptsView.findViewById(R.id.alertText);
        final ImageView alertSeperator = (ImageView) promptsView.findViewById(R.id.alertSeperator);
        final ImageView alertImage = (ImageView) promptsView.findViewById(R.id.alertImage);

        okayButton.setText(context.getString(R.string.okay));
        // Uses the promotion's own title when it is non-empty, otherwise the shared alert title.
        alertHeader.setText((promotion.getPromotionConfirmMsgTitle() != null && promotion.getPromotionConfirmMsgTitle().length() > 0) ? promotion.getPromotionConfirmMsgTitle() : Grab.getAlertTitle());
        alertTextMessage.setText(promotion.getPromotionConfirmMsg());

        if (Grab.getGrabStyles().getGrabHighlightedTextColor() != 0) {
            okayButton.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
        }

        if(!StringHelpers.isNullOrEmpty(promotion.getPromotionConfirmMsgImage())) {
            // The image file name is appended after a CursusMenuImages folder under the base
            // address returned by WebserviceHandler.getImageUrl.
            String imageFullPath = String.format("%sCursusMenuImages/%s", WebserviceHandler.getImageUrl(), promotion.getPromotionConfirmMsgImage());

            // Volley's ImageLoader can call onResponse first with a null bitmap while the download
            // is in progress, hence the null check; load errors are ignored and leave the image
            // unset.
            Grab.getInstance().getImageLoader().get(imageFullPath, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                    if (response.getBitmap() != null) {
                        Drawable loadedImageFull = new BitmapDrawable(context.getResources(), response.getBitmap());

                        // Sizing happens here only for the first bitmap received; the image is
                        // stretched to the prompt width and its height follows the aspect ratio.
                        // For example, a 400x200 image has a ratio of 2.0, so a prompt 800 wide
                        // gives a height of 400.
                        if (alertImage.getDrawable() == null) {
                            int imageWidth = loadedImageFull.getIntrinsicWidth();
                            int imageHeight = loadedImageFull.getIntrinsicHeight();

                            int promptWidth = promptsView.getWidth();
                            float aspectRatio = imageWidth / (float) imageHeight;
                            int width = promptWidth;
                            int height = (int) (width / aspectRatio);

                            alertImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                        }

                        alertImage.setImageDrawable(loadedImageFull);
                    }
                }
                @Override
                public void onErrorResponse(VolleyError arg0) {
                }
            });
        }else{
            alertImage.setVisibility(View.GONE);
            alertSeperator.setVisibility(View.GONE);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);

        alertDialogBuilder
                .setCancelable(true);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        // Covers a bitmap that arrived before the dialog was shown, such as one delivered from
        // cache, by applying the same width-to-height sizing once the dialog is on screen.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if(alertImage.getDrawable() != null){
                    int imageWidth = alertImage.getDrawable().getIntrinsicWidth();
                    int imageHeight = alertImage.getDrawable().getIntrinsicHeight();

                    int promptWidth = promptsView.getWidth();
                    float aspectRatio = imageWidth / (float) imageHeight;
                    int width = promptWidth;
                    int height = (int) (width / aspectRatio);

                    alertImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                }

            }
        });

        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        if(dismissListener != null){
            alertDialog.setOnDismissListener(dismissListener);
        }

        alertDialog.show();

        return true;

    }
}
