/*
 * Switches a CardView's outline on a float value with a gap between the two thresholds. The
 * outline is removed once the value reaches 0.33 and restored from the background only when the
 * value falls to 0.1 or below.
 */
package com.rallazo.app.ui.rebranded_inventory.view;

import android.view.ViewOutlineProvider;

import androidx.cardview.widget.CardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OutlineFader extends Lambda implements Function1 {
    final CardView cardView;

    OutlineFader(CardView cardView) {
        super(1);
        this.cardView = cardView;
    }

    @Override
    public Object invoke(Object obj) {
        applyOutline(((Number) obj).floatValue());
        return Unit.INSTANCE;
    }

    public final void applyOutline(float f) {
        // Between 0.1 and 0.33 nothing changes, so a value of 0.2 keeps whatever state the card
        // already has. The null checks skip redundant setOutlineProvider calls.
        if (f >= 0.33f) {
            if (this.cardView.getOutlineProvider() != null) {
                this.cardView.setOutlineProvider(null);
            }
        } else if (f <= 0.1f && this.cardView.getOutlineProvider() == null) {
            this.cardView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
    }
}
