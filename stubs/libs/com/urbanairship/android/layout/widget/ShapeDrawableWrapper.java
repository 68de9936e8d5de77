// Stand-in for Airship's layout ShapeDrawableWrapper: draws a shape drawable at a fixed aspect
// ratio (width / height), fitted and centred in its bounds, then scaled about the centre.
package com.urbanairship.android.layout.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class ShapeDrawableWrapper extends DrawableWrapper {
    private final float aspectRatio;
    private final float scale;

    public ShapeDrawableWrapper(Drawable drawable, float aspectRatio, float scale) {
        super(drawable);
        this.aspectRatio = aspectRatio;
        this.scale = scale;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        float width = bounds.width();
        float height = bounds.height();
        if (aspectRatio > 0 && width > 0 && height > 0) {
            if (width / height > aspectRatio) {
                width = height * aspectRatio;
            } else {
                height = width / aspectRatio;
            }
        }
        width *= scale;
        height *= scale;
        int left = Math.round(bounds.exactCenterX() - width / 2f);
        int top = Math.round(bounds.exactCenterY() - height / 2f);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBounds(left, top, left + Math.round(width), top + Math.round(height));
        }
    }
}
