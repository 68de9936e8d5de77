/*
 * Renders the terminal details screen from a stream of states published by the injected presenter,
 * and forwards the user's choices back to it. Views are bound in onCreateView and released in
 * onDestroyView, and the transit pager adapter is built in onActivityCreated. The state
 * subscription lives only from onResume to onPause, so renderState runs after all of these are in
 * place. Each state sets the titles, section visibility, transit pager and map, and reattaches
 * every click handler so taps act on the newest state. Taps call the presenter and log an
 * analytics event.
 */
package com.rallazo.app.ui.terminal_details.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.TransitOptionSelectedEvent;
import com.rallazo.app.ui.base.ActivityWrapper;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.terminal_details.TerminalDetailsParams;
import com.rallazo.app.ui.terminal_details.TerminalDetailsView;
import com.rallazo.app.ui.terminal_details.params.TerminalDetailsParamsSource;
import com.rallazo.app.ui.terminal_details.presenter.TerminalDetailsPresenter;
import com.rallazo.app.ui.terminal_details.presenter.TerminalDetailsState;
import com.rallazo.app.ui.terminal_details.view.transitdirection.TransitDirectionAdapter;
import com.rallazo.app.ui.terminal_details.view.transitdirection.TransitDirectionView;
import com.rallazo.app.util.errors.ErrorDialogs;
import com.rallazo.app.util.errors.ErrorMessage;
import com.rallazo.app.views.AppBarView;
import com.rallazo.app.views.CardView;
import com.rallazo.app.views.WrapHeightContentViewPager;
import com.rallazo.app.views.maps.AirportMapPreview;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.model.Airport;
import com.rallazo.domain.model.AirportTerminalPair;
import com.rallazo.domain.model.ServiceCategory;
import com.rallazo.domain.model.Terminal;
import com.rallazo.domain.model.TransitDirection;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class TerminalDetailsFragment extends BaseFragment implements
        TerminalDetailsParamsSource,
        TerminalDetailsView {

    @BindView(R.id.grab_cta)
    protected CardView grabCta;

    @BindView(R.id.offers_cta)
    protected CardView offersCTA;

    @BindView(R.id.lounges_cta)
    protected CardView loungesCTA;

    @BindView(R.id.airport_map)
    protected AirportMapPreview mapView;

    @BindView(R.id.terminal_departures_pager)
    protected WrapHeightContentViewPager terminalDeparturesPager;

    @BindView(R.id.terminal_departures_tab_layout)
    protected TabLayout terminalDeparturesTabLayout;

    @BindView(R.id.terminal_departures_tab_separator)
    protected View terminalDeparturesTabSeparator;

    @BindView(R.id.terminal_information_section_header)
    protected TextView terminalInformationHeader;

    /**
     * createPresenter and getPresenter both hand back this injected field.
     */
    @Inject
    TerminalDetailsPresenter presenter;

    private Unbinder unbinder;
    private AppBarView screenContainer;
    private TransitDirectionAdapter transitAdapter;

    /**
     * Replaced on every subscribe, because a disposed CompositeDisposable disposes anything added
     * to it afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Wraps the shared Analytics instance and reports screen views along with the CTA, guide and
     * map taps.
     */
    private TerminalDetailsAnalytics analytics =  new TerminalDetailsAnalytics(Analytics.getInstance());

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the presenter and fields outlive the
        // views, which are rebound in onCreateView each time.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        subscribe();
        // Logged on every resume, including returns from screens opened here.
        Analytics.trackEvent(AnalyticsEvent.LIST_LOUNGES_OFFERS);
        mapView.hideMapWidgets();
    }

    @Override
    public void onPause() {
        // Stopping updates before the base pause keeps renderState from touching views while the
        // fragment is not resumed.
        unsubscribe();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screenContainer = AppBarView.inflate(inflater, R.layout.fragment_terminal_details, container);
        screenContainer.setCtaTitle(R.string.airport_guide_cta_title);
        unbinder = ButterKnife.bind(this, screenContainer.getContent());
        // Links the tabs to the pager so they show the pages the transit adapter provides.
        terminalDeparturesTabLayout.setupWithViewPager(terminalDeparturesPager);
        return screenContainer.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpFragment();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        assert activity != null;
        screenContainer.setUpActionBar(activity);
        // The adapter is created here, and updateTransitSection relies on it being present before
        // the first state arrives after onResume.
        transitAdapter = new TransitDirectionAdapter(new ActivityWrapper(activity));
        terminalDeparturesPager.setAdapter(transitAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropped so the retained fragment does not keep a reference to the destroyed view
        // hierarchy.
        screenContainer = null;
    }

    private void subscribe() {
        // Disposing first ends any earlier subscription, so only one stream renders at a time.
        disposables.dispose();
        disposables = new CompositeDisposable();
        disposables.add(
                presenter.getStates()
                        .subscribe(this::renderState)
        );
    }

    private void unsubscribe() {
        disposables.dispose();
    }

    protected TerminalDetailsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Every call sets each section's visibility from scratch, so a section hidden by one state
     * reappears when a later state enables it.
     */
    private void renderState(TerminalDetailsState state) {
        renderTerminal(state.getAirportTerminalPair());
        loungesCTA.setVisibility(state.isLoungesVisible() ? View.VISIBLE : View.GONE);
        offersCTA.setVisibility(state.isOffersVisible() ? View.VISIBLE : View.GONE);
        grabCta.setVisibility(state.isGrabVisible() ? View.VISIBLE : View.GONE);
        screenContainer.setCtaVisible(state.isAirportGuideCtaVisible());
        terminalInformationHeader.setVisibility(state.isTerminalInformationVisible() ? View.VISIBLE : View.GONE);
        // A screen view is reported for every state rendered, not once per screen opening.
        analytics.trackScreenView(state);
        updateTransitSection(state);
        // Handlers are replaced on each render so they capture the current state. A tap passes
        // that state's airport and terminal to the presenter and to analytics.
        loungesCTA.setOnClickListener(v -> {
            onLoungesClicked(state, v);
        });
        offersCTA.setOnClickListener(v -> {
            onOffersClicked(state, v);
        });
        grabCta.setOnClickListener(v -> {
            onGrabClicked(state, v);
        });
        screenContainer.setOnCtaClickListener(() -> {
            onAirportGuideRequested(state);
        });
        // The map click handler is refreshed only while the map is visible; a hidden map keeps its
        // earlier handler but cannot be tapped while GONE.
        if (state.isMapVisible()) {
            mapView.setVisibility(View.VISIBLE);
            mapView.showAirport(state.getAirportTerminalPair().getAirport());
            mapView.setOnViewMapClickListener(v -> {
                onMapClicked(state, v);
            });
        } else {
            mapView.setVisibility(View.GONE);
        }
    }

    private void onLoungesClicked(TerminalDetailsState state, View v) {
        presenter.openLounges(state.getAirportTerminalPair());
        analytics.trackLoungesClicked(state);
    }

    private void onOffersClicked(TerminalDetailsState state, View v) {
        presenter.openOffers(state.getAirportTerminalPair());
        analytics.trackOffersClicked(state);
    }

    private void onGrabClicked(TerminalDetailsState state, View v) {
        presenter.openGrab(state.getAirportTerminalPair());
        analytics.trackGrabClicked(state);
    }

    private void onAirportGuideRequested(TerminalDetailsState state) {
        presenter.openAirportGuide(state.getAirportTerminalPair().getAirport());
        analytics.trackAirportGuideClicked(state);
    }

    private void onMapClicked(TerminalDetailsState state, View v) {
        presenter.openMap(state.getAirportTerminalPair());
        analytics.trackMapClicked(state);
    }

    private void updateTransitSection(TerminalDetailsState state) {
        AirportTerminalPair airportTerminalPair = state.getAirportTerminalPair();
        Terminal terminal = airportTerminalPair.getTerminal();
        // Transit pages need both the state's flag and a terminal, so an airport-only pair hides
        // the tabs, separator and pager.
        if (state.isTransitVisible() && terminal != null) {
            // The selected page is read before setTerminal and restored after it, so a new state
            // keeps the user on the same tab; for example, the second page stays selected.
            int currentItem = terminalDeparturesPager.getCurrentItem();
            transitAdapter.setTransitDirectionListener(createTransitListener(airportTerminalPair));
            transitAdapter.setTerminal(terminal);
            terminalDeparturesPager.setCurrentItem(currentItem);
            terminalDeparturesTabLayout.setVisibility(View.VISIBLE);
            terminalDeparturesTabSeparator.setVisibility(View.VISIBLE);
            terminalDeparturesPager.setVisibility(View.VISIBLE);
        } else {
            // Clearing the listener and terminal stops the hidden pages from holding or acting on
            // the previous terminal.
            transitAdapter.setTransitDirectionListener((TransitDirectionView.TransitDirectionListener) null);
            transitAdapter.setTerminal((Terminal) null);
            terminalDeparturesTabLayout.setVisibility(View.GONE);
            terminalDeparturesTabSeparator.setVisibility(View.GONE);
            terminalDeparturesPager.setVisibility(View.GONE);
        }
    }

    /**
     * With a terminal, the header names it: for example, code ABC and terminal T2 give the header
     * title ABC T2 over the airport name. Without a terminal, the header shows the airport name
     * and "city, country".
     */
    private void renderTerminal(AirportTerminalPair airportTerminalPair) {
        Airport airport = airportTerminalPair.getAirport();
        Terminal terminal = airportTerminalPair.getTerminal();
        if (terminal != null) {
            renderAirportWithTransit(airport, terminal);
        } else {
            renderAirport(airport);
        }
    }

    private void renderAirport(Airport airport) {
        // The toolbar title is upper-cased, while the header title keeps the code as given.
        screenContainer.setTitle(airport.getCode().toUpperCase());
        screenContainer.setSubtitle(airport.getName());
        screenContainer.setHeaderTitle(airport.getCode());
        screenContainer.setHeaderSubtitle(airport.getCity() + ", " + airport.getCountry());
        screenContainer.setHeaderImageUrl(airport.getImageUrl());
    }

    private void renderAirportWithTransit(Airport airport, Terminal terminal) {
        screenContainer.setTitle(airport.getCode().toUpperCase());
        screenContainer.setSubtitle(terminal.getName());
        screenContainer.setHeaderTitle(airport.getCode() + " " + terminal.getName());
        screenContainer.setHeaderSubtitle(airport.getName());
        screenContainer.setHeaderImageUrl(airport.getImageUrl());
    }

    /**
     * Each choice logs the selected category and direction type for this airport and terminal pair
     * before the presenter opens the matching list.
     */
    private TransitDirectionView.TransitDirectionListener createTransitListener(AirportTerminalPair airportTerminalPair) {
        return new TransitDirectionView.TransitDirectionListener() {

            @Override
            public void onRestaurantsSelected(TransitDirection direction, TransitDirection.TransitDirectionType transitDirectionType) {
                Analytics.trackTransitOptionSelected(new TransitOptionSelectedEvent(airportTerminalPair, ServiceCategory.RESTAURANTS, transitDirectionType));
                presenter.openRestaurants(direction, transitDirectionType);
            }

            @Override
            public void onShoppingSelected(TransitDirection direction, TransitDirection.TransitDirectionType transitDirectionType) {
                Analytics.trackTransitOptionSelected(new TransitOptionSelectedEvent(airportTerminalPair, ServiceCategory.SHOPPING, transitDirectionType));
                presenter.openShopping(direction, transitDirectionType);
            }

            @Override
            public void onFacilitiesSelected(TransitDirection direction, TransitDirection.TransitDirectionType transitDirectionType) {
                Analytics.trackTransitOptionSelected(new TransitOptionSelectedEvent(airportTerminalPair, ServiceCategory.FACILITIES, transitDirectionType));
                presenter.openFacilities(direction, transitDirectionType);
            }

            @Override
            public void onAccessibilitySelected(TransitDirection direction, TransitDirection.TransitDirectionType transitDirectionType) {
                Analytics.trackTransitOptionSelected(new TransitOptionSelectedEvent(airportTerminalPair, ServiceCategory.ACCESSIBILITY, transitDirectionType));
                presenter.openAccessibility(direction, transitDirectionType);
            }
        };
    }

    @Override
    public void showError(ErrorMessage errorMessage) {
        ErrorDialogs.show(getContext(), errorMessage);
    }

    private String getTerminalId() {
        assert getArguments() != null;
        // Uses the same key string as the activity's intent extra.
        return getArguments().getString("key_terminal_id");
    }

    private String getAirportId() {
        assert getArguments() != null;
        return getArguments().getString("key_airport_id");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        // The up button closes the whole activity, and other items go to the default handling.
        if (item.getItemId() == android.R.id.home && activity != null) {
            activity.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public TerminalDetailsParams getParams() {
        // Arguments must be present: the asserts in the getters only check when assertions are
        // enabled, and otherwise a missing bundle throws on getString.
        return new TerminalDetailsParams(getAirportId(), getTerminalId());
    }
}
