/*
 * Shows the lounges for one airport terminal as a RecyclerView list. onCreate takes the
 * LoungeListArgs parcel from the fragment arguments. onActivityCreated sets up the toolbar, the
 * list and the row taps, then initialises the injected LoungeListViewModel with those args. It
 * also observes the view model's lounges and state LiveData and routes both to a MessageView. A
 * tap asks the adapter for the Lounge at that position, tells the view model, and opens the
 * details screen by lounge id.
 */
package com.rallazo.app.ui.lounge_list.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.ui.Lounges;
import com.rallazo.app.ui.MessageView;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.CarouselTouchListener;
import com.rallazo.app.ui.lounge_list.viewmodel.LoungeListViewModel;
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity;
import com.rallazo.app.ui.terminal_details.view.TerminalDetails;
import com.rallazo.app.views.toolbar.ToolbarScrollListener;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.model.Airport;
import com.rallazo.domain.model.Lounge;
import com.rallazo.domain.model.Terminal;
import com.rallazo3.R;

import java.util.Objects;

import javax.inject.Inject;

public class LoungeListFragment extends BaseFragment {
    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.navbarTitle) protected TextView navbarTitle;
    @BindView(R.id.recycler_view) protected RecyclerView recyclerView;

    /**
     * Filled by injectDependencies in onActivityCreated, so it must not be touched before that
     * call; onResume and row clicks come later.
     */
    @Inject LoungeListViewModel viewModel;

    private Unbinder unbinder;

    /**
     * Outlives the view: setupRecyclerView reuses an existing adapter when the view is recreated
     * instead of building a fresh one.
     */
    private LoungeListAdapter adapter;

    /**
     * Stays null only when the fragment has no arguments bundle at all, and is passed to
     * viewModel.init as it is.
     */
    private LoungeListViewModel.LoungeListArgs args;

    private MessageView messageView;

    @Override
    protected BasePresenter getPresenter() {
        return getViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A bundle that lacks "key_args" fails here with NullPointerException, not later
            // inside the view model.
            args = Objects.requireNonNull(
                    arguments.getParcelable("key_args"),
                    "Make sure to create Fragment using factory method"
            );
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        setupToolbar();
        setupRecyclerView();
        super.onActivityCreated(savedInstanceState);
        // Injection has to precede every viewModel access below. The setup calls above touch only
        // views and the adapter, and the click listener reads viewModel only when a row is tapped.
        injectDependencies();

        // A new MessageView is made for each created view and released in onDestroyView.
        messageView = new MessageView(requireContext());

        viewModel.init(args);
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicate observers.
        viewModel.getLounges()
                .observe(getViewLifecycleOwner(), this::showLounges);
        viewModel.getLoungeState()
                .observe(getViewLifecycleOwner(), this::showLoungeState);
    }

    private void showLounges(Lounges element) {
        // A null emission is ignored, so the MessageView keeps whatever it last showed.
        if (element == null) {
            return;
        }
        messageView.show(element);
    }

    private void showLoungeState(LoungeListViewModel.State element) {
        if (element == null) {
            return;
        }

        // The state's Lounges payload goes down the same path as direct lounge updates; a null
        // payload is dropped by showLounges.
        Lounges element2 = element.getLounges();
        showLounges(element2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout given by getLayoutId. Binding here makes the
        // @BindView fields usable from onActivityCreated onward.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the details screen, so each visit is
        // tracked and reported to the view model.
        Analytics.track(AnalyticsEvent.LIST_LOUNGES);
        viewModel.onScreenResumed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapter and listener are detached before unbind, because unbind sets recyclerView to
        // null and the two calls would then throw.
        recyclerView.setAdapter(null);
        recyclerView.setOnScrollChangeListener(null);
        unbinder.unbind();
        messageView.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lounges_for_terminal;
    }

    protected LoungeListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Appends the terminal name to the airport title when there is one. For example, title
     * "Central" and terminal "T2" give "Central T2", while a null terminal or name leaves just
     * "Central".
     */
    private void updateNavbarTitle(Airport airport, Terminal terminal) {
        String title = airport.getTitle();
        if (terminal != null && terminal.getName() != null) {
            title = title + " " + terminal.getName();
        }
        navbarTitle.setText(title);
    }

    private void setupRecyclerView() {
        adapter = adapter == null ? new LoungeListAdapter() : adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(createItemClickListener());
    }

    private CarouselTouchListener createItemClickListener() {
        return new CarouselTouchListener(getActivity(), recyclerView, new CarouselTouchListener.OnItemClickListener() {

            @Override public void onItemClick(View view, int position) {
                // The click is skipped when the adapter has no lounge for that position or the
                // fragment is no longer attached to an activity.
                Lounge lounge = adapter.getLounge(position);
                Activity activity = getActivity();
                if (lounge != null && activity != null) {
                    viewModel.onLoungeClicked();
                    activity.startActivity(LoungeDetailsActivity.newIntent(activity, lounge.getId()));
                }
            }

            @Override public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void setupToolbar() {
        ToolbarScrollListener toolbarScrollListener = new ToolbarScrollListener(toolbar, navbarTitle, 0.0F);
        // Scrolling of the list drives the toolbar and title through this listener, and
        // onDestroyView removes it again.
        recyclerView.setOnScrollChangeListener(toolbarScrollListener);

        // The cast ties this fragment to LoungeListActivity; any other host throws
        // ClassCastException here.
        LoungeListActivity parentActivity = (LoungeListActivity) getActivity();
        parentActivity.setSupportActionBar(toolbar);
        parentActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void showTerminal(TerminalDetails details) {
        updateNavbarTitle(details.getAirport(), details.getTerminal());
        // The new terminal details reach the adapter, and notifyDataSetChanged then rebinds every
        // row.
        adapter.setTerminalDetails(details);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar closes the host activity.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
