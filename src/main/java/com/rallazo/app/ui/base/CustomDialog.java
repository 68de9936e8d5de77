/*
 * A two-button dialog that cannot be cancelled, built through CustomDialogBuilder. The builder
 * collects title, message and button label resource ids with their listeners, and buildDialog
 * hands them to the constructor. onCreate inflates the layout, binds the views and fills them.
 * Each button tap runs its listener, disables both buttons and dismisses the dialog.
 */
package com.rallazo.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallazo3.R;

public class CustomDialog extends androidx.appcompat.app.AppCompatDialog {

    @BindView(R.id.dialog_message) TextView alertMessageTextView;
    @BindView(R.id.left_button_action) Button leftButton;
    @BindView(R.id.right_button_action) Button rightButton;
    @BindView(R.id.fingerprint_icon) View fingerprintImageView;
    @BindView(R.id.fingerprint_status) View fingerprintStatusTextView;

    private View.OnClickListener rightListener;
    private View.OnClickListener leftListener;

    private boolean fingerprintEnabled;

    private Integer leftTextRes;
    private int rightTextRes;
    private int messageRes;

    protected CustomDialog(Context context, int themeResId,
                           int titleRes, int messageRes, int rightTextRes, Integer leftTextRes,
                           View.OnClickListener rightListener, View.OnClickListener leftListener) {
        super(context, themeResId);
        this.messageRes = messageRes;
        this.rightTextRes = rightTextRes;
        this.leftTextRes = leftTextRes;

        this.rightListener = rightListener;
        this.leftListener = leftListener;

        // Back presses and outside taps do not close the dialog; only the two buttons dismiss it.
        setCancelable(false);

        setTitle(titleRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout needs all five bound ids, since a missing one makes ButterKnife.bind fail.
        setContentView(R.layout.fingerprint_dialog);

        ButterKnife.bind(this);

        populateViews();
    }

    @OnClick(R.id.left_button_action)
    void onLeftButtonClick(View view) {
        if (this.leftListener != null) {
            this.leftListener.onClick(view);
        }
        // Disabled buttons ignore further taps, so a fast double tap cannot run a listener twice
        // while the dialog closes.
        disableButtons();
        dismiss();
    }

    @OnClick(R.id.right_button_action)
    void onRightButtonClick(View view) {
        // The right button is always shown, and its listener is called without a null check.
        this.rightListener.onClick(view);
        disableButtons();
        dismiss();
    }

    private void populateViews() {
        alertMessageTextView.setText(this.messageRes);

        configureRightButton();
        configureLeftButton();
        configureFingerprint();

        applyMessage();
    }

    private void applyMessage() {
        alertMessageTextView.setText(messageRes);
    }

    private void configureRightButton() {
        rightButton.setText(rightTextRes);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setEnabled(true);
    }

    private void configureLeftButton() {
        // The left button's visibility depends on the listener, not the label: a label set with a
        // null listener stays hidden.
        if (this.leftListener != null) {
            leftButton.setText(this.leftTextRes);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setEnabled(true);
        } else {
            leftButton.setVisibility(View.GONE);
        }
    }

    /**
     * fingerprintEnabled is never assigned in this class, so it stays false and both fingerprint
     * views are hidden.
     */
    private void configureFingerprint() {
        fingerprintImageView.setVisibility(this.fingerprintEnabled ? View.VISIBLE : View.GONE);
        fingerprintStatusTextView.setVisibility(this.fingerprintEnabled ? View.VISIBLE : View.GONE);
    }

    private void disableButtons() {
        leftButton.setEnabled(false);
        rightButton.setEnabled(false);
    }

    /**
     * Only the context is taken from the AlertDialog.Builder base; the dialog comes from
     * buildDialog, not create.
     */
    public static class CustomDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {

        private int titleRes;
        private int messageRes;
        private int rightTextRes;
        /**
         * Unset fields keep 0 or null, so without setLeftButton the dialog gets label 0 and a null
         * listener, and the left button is hidden.
         */
        private int leftTextRes;
        private View.OnClickListener rightListener;
        private View.OnClickListener leftListener;

        public CustomDialogBuilder(Context context) {
            super(context);
        }

        public CustomDialogBuilder setTitleRes(int title) {
            this.titleRes = title;
            return this;
        }

        public CustomDialogBuilder setMessageRes(int message) {
            this.messageRes = message;
            return this;
        }

        public CustomDialogBuilder setLeftButton(int label, View.OnClickListener listener) {
            this.leftTextRes = label;
            this.leftListener = listener;
            return this;
        }

        public CustomDialogBuilder setRightButton(int label, View.OnClickListener listener) {
            this.rightTextRes = label;
            this.rightListener = listener;
            return this;
        }

        public CustomDialog buildDialog() {
            // The theme is fixed to a light dialog without a title bar, whatever the caller's
            // context theme.
            return new CustomDialog(getContext(), R.style.Theme_AppCompat_Light_Dialog_NoTitle,
                    titleRes, messageRes, rightTextRes, leftTextRes, rightListener, leftListener);
        }

    }
}
