package com.welsanix.sky.grabsdk;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Colours and drawables the host app gives the ordering screens. A colour of 0 and a null drawable
 * mean "not configured": the screens then keep their layouts' own.
 */
public class GrabStyles {

    private int grabContinueButtonBackgroundColor;
    private int grabHighlightedTextColor;
    private int menuOptionSelectionColor;

    public int getGrabContinueButtonBackgroundColor() {
        return grabContinueButtonBackgroundColor;
    }

    public int getGrabHighlightedTextColor() {
        return grabHighlightedTextColor;
    }

    public int getMenuOptionSelectionColor() {
        return menuOptionSelectionColor;
    }

    public StateListDrawable getCheckBoxCheckStateDrawables(Context context) {
        return null;
    }

    /**
     * The background of one half of a two-button bar: rounded on the left half's left side (or the
     * right half's right side), outlined in the selection colour when checked, in grey otherwise.
     */
    public Drawable getBarButtonBackgroundStates(Context context, boolean left) {
        float r = 8 * context.getResources().getDisplayMetrics().density;
        float[] radii = left ? new float[] {r, r, 0, 0, 0, 0, r, r} : new float[] {0, 0, r, r, r, r, 0, 0};
        int selection = menuOptionSelectionColor != 0 ? menuOptionSelectionColor : context.getColor(R.color.primaryColor_green);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_checked}, outline(radii, selection, 2 * r / 8));
        states.addState(new int[0], outline(radii, context.getColor(R.color.grab_text_light_gray), r / 8));
        return states;
    }

    private static GradientDrawable outline(float[] radii, int color, float width) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setStroke(Math.round(width), color);
        return drawable;
    }

    /** Text in the checked colour when checked, in the other colour otherwise. */
    public static ColorStateList getRadioButtonTextColorWithStates(int checkedColor, int color) {
        return new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}}, new int[] {checkedColor, color});
    }
}
