/*
 * An account header. After inflation it fills itself with the account_header layout and shows a
 * user's name, plus the user's number and its label when a number is given. Its fields are
 * injected by HiltAccountHeaderBase during construction.
 */
package com.rallazo.app.ui.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.rallazo3.R;

public class AccountHeader extends HiltAccountHeaderBase {

    private TextView titleText;
    private TextView numberText;
    private TextView labelText;


    public AccountHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AccountHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The other two constructors funnel into this one, so every path ends in the injecting base
     * constructor.
     */
    public AccountHeader(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }


    /**
     * Works only after onFinishInflate has found the TextViews. userNumber must not be null. An
     * empty number hides both the number and its label, and any other value shows them.
     */
    public void setHeader(String userName, String userNumber) {
        if (userNumber.equals("")) {
            labelText.setVisibility(GONE);
            numberText.setVisibility(GONE);
        } else {
            labelText.setVisibility(VISIBLE);
            numberText.setVisibility(VISIBLE);
            numberText.setText(userNumber);
        }
        titleText.setText(userName);
    }

    /**
     * Called when this view has been inflated.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is added as children of this view only once XML inflation has finished.
        inflate(getContext(), R.layout.account_header, this);
        titleText = (TextView) findViewById(R.id.account_header_title);
        numberText = (TextView) findViewById(R.id.account_header_number);
        labelText = (TextView) findViewById(R.id.account_header_label);
    }

}
