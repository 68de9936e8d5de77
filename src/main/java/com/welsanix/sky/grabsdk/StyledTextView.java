package com.welsanix.sky.grabsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The ordering screens' text view; the layouts style it like any TextView. */
public class StyledTextView extends TextView {

    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
