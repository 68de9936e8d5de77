/*
 * Shows one airport's terminals in a list, with the airport's details in the toolbar header and up
 * to two action buttons below, guide and map. The view is built through AppBarView and bound with
 * ButterKnife, and the fragment instance is retained across configuration changes. Once the
 * activity exists, the list and adapter are set up, the presenter is attached and its streams are
 * subscribed on the main thread. Those streams switch the flipper between loading and content,
 * fill the header and the list, and show or hide the buttons. onDestroyView undoes the view-side
 * setup.
 */
package com.rallazo.app.ui.select_terminal.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AirportGuideEvent;
import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.ShowAirportEvent;
import com.rallazo.app.ui.CarouselTouchListener;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.navigation.AppNavigator;
import com.rallazo.app.ui.select_terminal.presenter.SelectTerminalPresenter;
import com.rallazo.app.views.AppBarView;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.model.Airport2;
import com.rallazo.domain.model.Terminal;
import com.rallazo.domain.util.ValueRelay;
import com.rallazo3.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SelectTerminalFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.terminal_list) protected RecyclerView terminalsList;
    @BindView(R.id.view_flipper) protected ViewFlipper viewFlipper;
    @BindView(R.id.airport_guide_btn) protected Button airportGuideButton;
    @BindView(R.id.airport_map_btn) protected Button airportMapButton;
    @BindView(R.id.buttons_margin) protected View buttonsMargin;
    @BindView(R.id.buttons_container) protected ViewGroup buttonsContainer;

    @Inject
    protected SelectTerminalPresenter presenter;

    /**
     * Survives view recreation because the instance is retained, so onActivityCreated reuses it
     * instead of building a new, empty one.
     */
    private TerminalsAdapter adapter;
    private AppBarView toolbarView;

    /**
     * Replaced in bindStreams and disposed in onDestroyView, so stream callbacks stop before the
     * bound views are nulled.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private ValueRelay<Airport2> airportSubject = new ValueRelay<>(SelectTerminalFragment::postAirportEvent);

    @Override
    protected BasePresenter getPresenter() {
        // Each call asks the presenter to load the airport again, using the id read from the
        // fragment arguments.
        return initPresenter();
    }

    private static void postAirportEvent(Airport2 airport) {
        Analytics.track(new ShowAirportEvent(airport));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Don't recreate the fragment on config changes.
        // This way we can keep the current list and don't have to reload
        // if the user changes the screen orientation
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toolbarView = AppBarView.inflate(inflater, R.layout.fragment_select_terminal, container);
        toolbarView.setTitle(R.string.airport_guide_cta_title);
        unbinder = ButterKnife.bind(this, toolbarView.getContentView());
        return toolbarView.getView();
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.track(AnalyticsEvent.LIST_TERMINALS);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        terminalsList.setLayoutManager(layoutManager);

        // Reusing the retained adapter keeps the terminals already shown after a rotation, without
        // waiting for a reload.
        adapter = adapter == null ? new TerminalsAdapter() : adapter;
        terminalsList.setAdapter(adapter);
        addDivider(layoutManager);

        super.onActivityCreated(savedInstanceState);

        attachPresenter();
        assert getActivity() != null;
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        toolbarView.attachTo((AppCompatActivity) getActivity());

        // bind all streams
        bindStreams();
    }

    private void addDivider(LinearLayoutManager layoutManager) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(terminalsList.getContext(),
                layoutManager.getOrientation());
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.view_row_item_divider);
        dividerItemDecoration.setDrawable(dividerDrawable);
        terminalsList.addItemDecoration(dividerItemDecoration);
    }

    protected SelectTerminalPresenter initPresenter()
    {
        // getAirportId returns null when the key is absent, and that null is passed on unchanged.
        presenter.loadAirport(getAirportId());
        return presenter;
    }

    private void bindStreams() {
        // A disposed CompositeDisposable immediately disposes anything added to it later, so a
        // fresh one is created before the new subscriptions are added.
        disposables.dispose();
        disposables = new CompositeDisposable();

        terminalsList.addOnItemTouchListener(new CarouselTouchListener(getActivity(), terminalsList, new CarouselTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's position is turned into the adapter's Terminal, so positions
                // must match the adapter's current list.
                presenter.onTerminalSelected(adapter.getItem(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        // combineLatest emits nothing until both sources have emitted, then emits on each new
        // value from either. For example, airport A followed by terminals [T1, T2] gives one pair
        // (A, [T1, T2]), and a later terminal list re-emits with A. Every result is moved to the
        // main thread because the handlers touch views.
        disposables.addAll(
                presenter.loadingStream()
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(this::onLoadingChanged),
                Observable.combineLatest(presenter.airportStream().toObservable(),
                                presenter.terminalsStream().toObservable(),
                                Pair::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAirportAndTerminals),
                Observable.combineLatest(presenter.airportStream().toObservable(),
                        presenter.mapAvailableStream().toObservable(),
                        Pair::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateMapButton),
                presenter.errorStream()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showError)
        );
    }

    private void onLoadingChanged(Boolean loading) throws Exception {
        // Flipper child 0 is the loading state and child 1 is the content.
        if (loading) {
            showLoading();
        } else {
            showContent();
        }
    }

    private void onAirportAndTerminals(Pair<Airport2, List<Terminal>> airportAndTerminals) throws Exception {
        // A Java assert runs only when assertions are enabled, so otherwise a null airport goes on
        // into showAirportInfo.
        assert airportAndTerminals.first != null;
        showAirportInfo(airportAndTerminals.first);
        showTerminals(airportAndTerminals.second);
    }

    private void updateMapButton(Pair<Airport2, Boolean> airportAndShowMap) {
        Airport2 airport = airportAndShowMap.first;
        Boolean showMap = airportAndShowMap.second;
        // A null flag counts as false, and it is unboxed only after the null check.
        if (showMap != null && showMap) {
            airportMapButton.setVisibility(View.VISIBLE);
            // The listener captures the airport of this pair, so the map opens for the airport of
            // the latest combined emission.
            airportMapButton.setOnClickListener(v -> openAirportMap(airport, v));
        } else {
            airportMapButton.setVisibility(View.GONE);
        }
        // The container and margin depend on both buttons, so they are recomputed after every
        // change to the map button.
        updateButtonsVisibility();
    }

    private void openAirportMap(Airport2 airport, View v) {
        AppNavigator.mapFor(airport.code(), null)
                .launch(getContext());
    }

    private void showAirportInfo(Airport2 airport) {
        toolbarView.setTitle(airport.name().toUpperCase());
        toolbarView.setCode(airport.code());
        toolbarView.setName(airport.name());
        // Builds the location text as "city, country", for example "Lisbon, Portugal".
        toolbarView.setLocation(airport.city() + ", " + airport.country());
        toolbarView.setDescription(airport.description());
        toolbarView.setInfoVisible(false);
        airport.markViewed();

        // With the guide button hidden here, whether the container shows depends only on the map
        // button.
        airportGuideButton.setVisibility(View.GONE);
        updateButtonsVisibility();

        airport.markViewed();
        airportGuideButton.setOnClickListener(v -> onGuideClicked(airport, v));
    }

    private void onGuideClicked(Airport2 airport, @Nullable View v) {
        // The analytics event is recorded before the presenter handles the click.
        Analytics.track(new AirportGuideEvent(airport));
        presenter.onAirportGuideClicked(airport);
    }

    private void updateButtonsVisibility() {
        // The container is shown if at least one button is visible, and the margin is updated only
        // in that branch.
        if (hasVisibleButtons()) {
            buttonsContainer.setVisibility(View.VISIBLE);
            updateMarginVisibility();
        } else {
            buttonsContainer.setVisibility(View.GONE);
        }
    }

    private boolean hasVisibleButtons() {
        return airportGuideButton.getVisibility() == View.VISIBLE ||
                airportMapButton.getVisibility() == View.VISIBLE;
    }

    private void updateMarginVisibility() {
        // The margin is shown only when both buttons are visible. For example, guide GONE and map
        // VISIBLE gives a visible container with no margin.
        if (areAllButtonsVisible()) {
            buttonsMargin.setVisibility(View.VISIBLE);
        } else {
            buttonsMargin.setVisibility(View.GONE);
        }
    }

    private boolean areAllButtonsVisible() {
        return airportGuideButton.getVisibility() == View.VISIBLE &&
                airportMapButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained adapter outlives this view, so it is detached from the RecyclerView that is
        // being destroyed.
        terminalsList.setAdapter(null); // fix the memory leaks
        // After unbinding, every bound view field is null until the next onCreateView.
        unbinder.unbind();
        toolbarView = null;

        disposeSubscriptions();
    }

    private void disposeSubscriptions() {
        disposables.dispose();
    }

    /**
     * Shows the given terminals in the list.
     * @param terminals The list of terminals to be displayed.
     */
    public void showTerminals(List<Terminal> terminals) {
        // The new list is handed to the adapter first, and then the adapter is told to redraw.
        adapter.setTerminals(terminals);
        adapter.refresh();
    }

    public void showLoading() {
        viewFlipper.setDisplayedChild(0);
    }

    public void showContent() {
        viewFlipper.setDisplayedChild(1);
    }

    public void showError(Throwable e) {
        viewFlipper.setDisplayedChild(0);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        FragmentActivity activity = getActivity();
        // The toolbar's home (up) item finishes the host activity; any other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home && activity != null) {
            activity.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private String getAirportId() {
        Bundle arguments = getArguments();
        // Returns null when there are no arguments or the key is missing.
        return arguments == null ? null : arguments.getString("key_airport_id");
    }

    @Override
    protected int getLayoutId() {
        // Matches the layout that onCreateView inflates through AppBarView.
        return R.layout.fragment_select_terminal;
    }
}
