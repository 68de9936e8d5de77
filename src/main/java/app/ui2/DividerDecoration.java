/*
 * Draws a horizontal divider under each RecyclerView item except the one at adapter position 0,
 * while reserving space for a divider below every item. create loads the divider drawable; when
 * there is none, no space is reserved and nothing is drawn.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallazo3.R;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Rect bounds = new Rect();
    private Drawable divider;
    /**
     * Only create builds instances, and it always sets this to true.
     */
    private boolean skipFirstItem;

    private DividerDecoration(boolean skipFirst) {
        skipFirstItem = skipFirst;
    }

    public static DividerDecoration create(Context context) {
        DividerDecoration result = new DividerDecoration(true);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_item_info);
        // If the resource cannot be loaded, divider stays null and the decoration does nothing,
        // instead of throwing from setDivider.
        if (drawable != null) {
            result.setDivider(drawable);
        }
        return result;
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // When the list clips to its padding, dividers span the padded width and drawing is
        // clipped to the padded area; otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (shouldDrawDivider(parent, child)) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // The divider fills the bottom strip reserved by getItemOffsets, and translationY
                // is added so it moves with items while they animate. For example, a decorated
                // bottom of 300 with a 2-pixel divider draws from 298 to 300.
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }

        canvas.restore();
    }

    private boolean shouldDrawDivider(RecyclerView parent, View child) {
        // A child that is being removed can report NO_POSITION (-1), which is not 0, so it still
        // gets a divider.
        int position = parent.getChildAdapterPosition(child);
        return !skipFirstItem || position != 0;
    }

    public void setDivider(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }

        drawVertical(canvas, parent);
    }
}
