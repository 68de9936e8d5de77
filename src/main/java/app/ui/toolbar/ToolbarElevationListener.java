/*
 * The observed view's absolute vertical scroll offset drives two clamped ramps. Header elevation
 * rises from 0 to the toolbar_elevation dimension over elevation_fading_effective_height. The
 * fading view's alpha rises from 0 to 1 over header_fading_effective_height, starting after
 * header_fading_offset plus the constructor offset. Every scroll event recomputes both, and the
 * dimension resources are read again each time.
 */
package app.ui.toolbar;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallazo3.R;

/**
 * Scales the header view's elevation and fades in a second view as the observed content scrolls.
 */
@Deprecated
public class ToolbarElevationListener implements View.OnScrollChangeListener {

    private final View headerView;

    private final View fadingView;

    /**
     * Maximum elevation, read once at construction and scaled by progress on each scroll.
     */
    private float elevation;

    private float offset;

    /**
     * While true, elevation changes are skipped but the fading view's alpha still updates.
     */
    private boolean disabled;

    public ToolbarElevationListener(View headerView, View fadingView, float offset) {
        this.headerView = headerView;
        this.fadingView = fadingView;
        this.elevation = getHeaderContext().getResources().getDimension(R.dimen.toolbar_elevation);
        this.offset = offset;
        // Hides the fading view before the first scroll event arrives.
        resetAlpha();
    }

    private Context getHeaderContext() {
        return headerView.getContext();
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float progressOffset = getScrollOffset(v);
        // For example, with a fading height of 100 and a maximum elevation of 4, a scroll offset
        // of 50 gives 0.5 × 4 = 2.
        setElevation(elevationProgress(progressOffset) * elevation);
        setFadeAlpha(headerFadeProgress(progressOffset));
    }

    private void resetAlpha() {
        setFadeAlpha(0.0F);
    }

    private void setFadeAlpha(float alpha) {
        fadingView.setAlpha(alpha);
    }

    private void setElevation(float elevation) {
        if (headerView != null && !disabled) {
            ViewCompat.setElevation(headerView, elevation);
        }
    }

    private float elevationProgress(float positionOffset) {
        // Only the upper bound is clamped, since the scroll offset is already non-negative.
        return Math.min(positionOffset / getElevationFadingHeight(), 1);
    }

    private float headerFadeProgress(float positionOffset) {
        // For example, with a start of 20 and a height of 40, an offset of 40 gives (40 − 20) / 40
        // = 0.5. Offsets below 20 give 0 and offsets of 60 or more give 1.
        return Math.min(Math.max(positionOffset - getHeaderFadingStart(), 0) / getHeaderFadingHeight(), 1);
    }

    private float getElevationFadingHeight() {
        return getHeaderContext().getResources().getDimension(R.dimen.elevation_fading_effective_height);
    }

    private float getHeaderFadingHeight() {
        return getHeaderContext().getResources().getDimension(R.dimen.header_fading_effective_height);
    }

    private float getHeaderFadingStart() {
        return getHeaderContext().getResources().getDimension(R.dimen.header_fading_offset) + offset;
    }

    private float getScrollOffset(View v) {
        float offset = v.getScrollY();
        // A RecyclerView scrolls its children internally, so its getScrollY does not track list
        // position, and computeVerticalScrollOffset is used instead.
        if (v instanceof RecyclerView) {
            offset = ((RecyclerView) v).computeVerticalScrollOffset();
        }
        // Taking the absolute value keeps a negative offset from producing negative progress.
        return Math.abs(offset);
    }
}
