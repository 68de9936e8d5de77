/*
 * Declares an abstract holder for a history-details screen's views. These are a scroll view, an
 * image, a rating button, two header variants with their title and subtitle texts, five
 * HistoryDetailsPartial rows and an included toolbar binding. The constructor only stores the
 * views a subclass passes in, and this class binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rallazo.app.ui.history_details.view.HistoryDetailsPartial;

public abstract class HistoryDetailsBinding extends ViewDataBinding {
    @NonNull
    public final HistoryDetailsPartial dateProcessed;
    @NonNull
    public final ImageView image;
    /**
     * Both the old and new header views are held; this class sets the visibility of neither.
     */
    @NonNull
    public final ConstraintLayout newHeader;
    @NonNull
    public final HistoryDetailsPartial numberOfPeople;
    @NonNull
    public final LinearLayout oldHeader;
    @NonNull
    public final Button rateMyVisitButton;
    @NonNull
    public final HistoryDetailsPartial referenceNumber;
    @NonNull
    public final TextView subtitleAirport;
    @NonNull
    public final TextView subtitleAirportOld;
    @NonNull
    public final TextView subtitleCode;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleOld;
    @NonNull
    public final HistoryDetailsPartial totalCost;
    @NonNull
    public final HistoryDetailsPartial visitDate;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final ScrollView scrollView;
    /**
     * This is the binding of the included toolbar layout, not a view. HistoryDetailsFullBinding
     * runs and invalidates it together with its own bindings.
     */
    @NonNull
    public final HeaderToolbarBinding headerToolbar;

    protected HistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    HistoryDetailsPartial dateProcessed, ImageView image, ConstraintLayout newHeader,
                                    HistoryDetailsPartial numberOfPeople, LinearLayout oldHeader, Button rateMyVisitButton,
                                    HistoryDetailsPartial referenceNumber, TextView subtitleAirport,
                                    TextView subtitleAirportOld, TextView subtitleCode, TextView title,
                                    TextView titleOld, HistoryDetailsPartial totalCost,
                                    HistoryDetailsPartial visitDate, ImageView locationIcon,
                                    ScrollView scrollView, HeaderToolbarBinding headerToolbar) {
        // Parameter order differs from field order, and several parameters share a type. A
        // subclass that swaps two of the same type still compiles but fills the wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateProcessed = dateProcessed;
        this.image = image;
        this.newHeader = newHeader;
        this.numberOfPeople = numberOfPeople;
        this.oldHeader = oldHeader;
        this.rateMyVisitButton = rateMyVisitButton;
        this.referenceNumber = referenceNumber;
        this.subtitleAirport = subtitleAirport;
        this.subtitleAirportOld = subtitleAirportOld;
        this.subtitleCode = subtitleCode;
        this.title = title;
        this.titleOld = titleOld;
        this.totalCost = totalCost;
        this.visitDate = visitDate;
        this.locationIcon = locationIcon;
        this.scrollView = scrollView;
        this.headerToolbar = headerToolbar;
    }
}
