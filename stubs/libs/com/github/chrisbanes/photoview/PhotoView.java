// Stand-in for PhotoView: an ImageView that the user can pinch to zoom (1x to 3x, about the
// pinch point) and double-tap to reset.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private float currentScale = 1f;
    private ScaleType baseScaleType;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, currentScale * detector.getScaleFactor()));
                float factor = target / currentScale;
                if (currentScale == 1f && factor != 1f) startZooming();
                currentScale = target;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double-tap in this stub only resets the image to 1x, while the PhotoView library
                // steps through its medium and maximum scales, zooming in at the tapped point.
                resetZoom();
                return true;
            }
        });
    }

    /** Switches from the layout's scale type to a matrix that starts where that scale type put the image. */
    private void startZooming() {
        if (getScaleType() != ScaleType.MATRIX) {
            baseScaleType = getScaleType();
            zoom.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    private void resetZoom() {
        currentScale = 1f;
        zoom.reset();
        if (baseScaleType != null) {
            setScaleType(baseScaleType);
            baseScaleType = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch and double-tap are handled here, so a zoomed image cannot be dragged or
        // flung, unlike the PhotoView library.
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        if (currentScale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
