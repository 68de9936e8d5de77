/*
 * Holds a payment-card layout's views: a button, the container, the card with its content row, an
 * icon, and five text views for title, subtitle, amount, date and status. It declares no variables
 * and binds nothing itself. The constructor stores the views a subclass passes, in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentCardBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout cardContent;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;

    protected PaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button button, ConstraintLayout container, CardView card, LinearLayout cardContent,
                                 ImageView icon, TextView titleText, TextView subtitleText,
                                 TextView amountText, TextView dateText, TextView statusText) {
        // Five parameters are TextViews, so a subclass that swaps two of them still compiles but
        // fills the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.card = card;
        this.cardContent = cardContent;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
