/*
 * Builds the "More" screen, a list of rows that open help, maps and an airport takeout flow. After
 * the activity exists, the fragment binds its presenter and subscribes to the presenter's
 * takeout-availability stream, which shows or hides the takeout row and its divider. That
 * subscription lives in a CompositeDisposable that is disposed when the view is destroyed. Each
 * onResume logs an analytics event, attaches the click listeners again and reads a remote config
 * flag to decide whether the maps row is shown.
 */
package com.rallazo.app.ui.more;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.ScreenEvent;
import com.rallazo.app.ui.account.view.AccountCustomRowView;
import com.rallazo.app.ui.airport_maps_list.VelnoNoListActivity;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.grab_airport_takeout.GrabAirportTakeoutActivity;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.tracking.TrackingEvent;
import com.rallazo.domain.model.RemoteConfig;
import analytics.EventTracker;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;
import view.util.ViewExtensionsKt;

public class MoreFragment extends BaseFragment {

    /**
     * The presenter reaches the base class through createPresenter, and the tracker records taps
     * on the maps and takeout rows.
     */
    @Inject MorePresenter presenter;
    @Inject EventTracker analyticsTracker;

    @BindView(R.id.item_more_faq) AccountCustomRowView rowFaq;
    @BindView(R.id.item_more_contact_us) AccountCustomRowView rowContactUs;
    @BindView(R.id.item_more_maps) AccountCustomRowView rowMaps;
    @BindView(R.id.maps_divider) View mapsDivider;
    @BindView(R.id.airport_takeout_option) AccountCustomRowView rowAirportTakeout;
    @BindView(R.id.takeout_divider) View takeoutDivider;

    /**
     * Holds the takeout-availability subscription. It is replaced on each observe call because a
     * disposed CompositeDisposable disposes anything added to it afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_more;
    }

    /**
     * Goes through the overridable getPresenter rather than the field, so a subclass can supply a
     * different presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onViewCreated, so the ButterKnife fields exist before any
        // availability value reaches updateTakeoutVisibility.
        bindPresenter();
        observeTakeoutAvailability();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops availability values from reaching the row and divider once the view
        // is gone.
        disposeSubscriptions();
    }

    protected MorePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @BindView fields through MoreFragment_ViewBinding. Every row method below
        // depends on this having run.
        ButterKnife.bind(this, view);
        ViewExtensionsKt.setLightStatusBar(view);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from any screen opened here logs the More event
        // again.
        Analytics.track(AnalyticsEvent.MORE);

        // setOnClickListener replaces any earlier listener, so setting them on every resume does
        // not stack handlers.
        setupFaqRow();
        setupContactRow();
        setupTakeoutRow();
        // The flag is a nullable Boolean. Null is handled the same as false and hides the maps row
        // and its divider.
        Boolean mapsEnabled = RemoteConfig.Companion.getInstance().getMapsEnabled();
        if (mapsEnabled != null && mapsEnabled) {
            showMapsRow();
        } else {
            hideMapsRow();
        }
    }

    private void setupFaqRow() {
        rowFaq.setOnClickListener(this::openFaq);
    }

    /**
     * openFaq and openContactUs start the same HelpActivity and differ only in the int argument
     * passed to it.
     */
    private void openFaq(View view) {
        HelpActivity.start(requireActivity(), 0);
    }

    private void openContactUs(View view) {
        HelpActivity.start(requireActivity(), 1);
    }

    private void setupContactRow() {
        rowContactUs.setOnClickListener(this::openContactUs);
    }

    private void showMapsRow() {
        // The listener is set only on the shown path. A row hidden with GONE receives no taps, so
        // the other path needs none.
        rowMaps.setOnClickListener(this::openMaps);
        rowMaps.setVisibility(View.VISIBLE);
        mapsDivider.setVisibility(View.VISIBLE);
    }

    private void openMaps(View view) {
        analyticsTracker.trackEvent(TrackingEvent.MAPS);
        VelnoNoListActivity.start(requireActivity());
    }

    private void hideMapsRow() {
        rowMaps.setVisibility(View.GONE);
        mapsDivider.setVisibility(View.GONE);
    }

    private void setupTakeoutRow() {
        rowAirportTakeout.setOnClickListener(this::openTakeout);
    }

    private void openTakeout(View view) {
        analyticsTracker.trackEvent(TrackingEvent.GRAB_AIRPORT_TAKEOUT);
        GrabAirportTakeoutActivity.start(requireActivity());
        Analytics.track(new ScreenEvent());
    }

    private void observeTakeoutAvailability() {
        // Disposes any earlier subscription before creating a fresh container, so repeated calls
        // never leave two subscriptions driving the row.
        disposables.dispose();
        disposables = new CompositeDisposable();
        disposables.addAll(
            presenter.getTakeoutAvailability().subscribe((Boolean takeoutAvailable) -> updateTakeoutVisibility(takeoutAvailable))
        );
    }

    private void updateTakeoutVisibility(Boolean takeoutAvailable) {
        // True shows the row and its divider together. False hides both with GONE, so the list
        // closes up with no leftover gap.
        if (takeoutAvailable) {
            rowAirportTakeout.setVisibility(View.VISIBLE);
            takeoutDivider.setVisibility(View.VISIBLE);
        } else {
            rowAirportTakeout.setVisibility(View.GONE);
            takeoutDivider.setVisibility(View.GONE);
        }
    }

    private void disposeSubscriptions() {
        disposables.dispose();
    }

}
