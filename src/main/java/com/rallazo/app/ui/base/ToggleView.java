/*
 * Row layout pairing a title with a Switch, where a tap anywhere on the row flips the switch. The
 * title and starting state come from ToggleView XML attributes; isChecked, setChecked and
 * setEnabled forward to the inner Switch.
 */
package com.rallazo.app.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallazo.app.StyleableIds;
import com.rallazo3.R;

public class ToggleView extends ConstraintLayout {
    private Switch toggleSwitch;

    public ToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        toggleSwitch.setEnabled(enabled);
    }

    public ToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_toggle, this);

         TextView title = findViewById(R.id.toggle_view_title);
         toggleSwitch = findViewById(R.id.toggle_view_switch);

         TypedArray ta = context.getTheme().obtainStyledAttributes(
                 attrs,
                 R.styleable.ToggleView,
                 0,
                 0
         );

         try {
             // Reads by position in the R.styleable.ToggleView array: index 1 for the title and
             // index 0 for the initial checked state, which defaults to true when unset.
             title.setText(ta.getString(1));
             toggleSwitch.setChecked(ta.getBoolean(0, true));
         } finally {
             // Recycled in finally so the TypedArray is released even if a read throws.
             ta.recycle();
         }

        setOnClickListener(view -> ToggleView.this.onToggleClicked(view));
    }

    private void onToggleClicked(View toggle) {
        toggleSwitch.setChecked(!toggleSwitch.isChecked());
    }

    public boolean isChecked() {
        return toggleSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        toggleSwitch.setChecked(checked);
    }
}
