/*
 * A frame layout that intercepts every touch event, so none reach its children. Intercepted events
 * go to this layout's own onTouchEvent instead.
 */
package com.rallazo.app.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class DisabledTouchDispatchFrameLayout extends FrameLayout {
    public DisabledTouchDispatchFrameLayout(@NonNull Context context) {
        super(context);
    }

    public DisabledTouchDispatchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisabledTouchDispatchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DisabledTouchDispatchFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This four-argument superclass constructor exists only from API 21.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true even for ACTION_DOWN means children never see the gesture.
        return true;
    }
}
