/*
 * Shows offers for an airport, optionally narrowed to one terminal, as a header plus four
 * carousels, one per category type. The ids arrive as fragment arguments and go into the
 * OfferCategoriesPresenter built in createOfferCategoriesPresenter. Once the activity exists, the
 * fragment sets up the toolbar, binds its presenter and subscribes to two streams from the
 * injected interactor. The airport/terminal pair fills the header and title, and the category list
 * fills the carousels. Views are bound in onCreateView and released, together with the
 * subscriptions, in onDestroyView.
 */
package com.rallazo.app.ui.offer_categories_list.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.base.CarouselView;
import com.rallazo.app.ui.offer_categories_list.OfferCategoriesListView;
import com.rallazo.app.ui.offer_categories_list.OfferCategoriesPresenter;
import com.rallazo.app.ui.offer_categories_list.interactor.OfferCategoriesInteractor;
import com.rallazo.app.ui.offer_categories_list.interactor.OfferCategory;
import com.rallazo.app.util.StringUtils;
import com.rallazo.app.views.toolbar.ToolbarScrollListener;
import com.rallazo.domain.model.AirportTerminalPair;
import com.rallazo.domain.model.Airport2;
import com.rallazo.domain.model.Terminal;
import com.rallazo.domain.model.offer.Offer;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public class OfferCategoriesListFragment extends BaseFragment implements OfferCategoriesListView {

    /**
     * Kept from onCreateView so that onDestroyView can clear the bound view fields.
     */
    private Unbinder unbinder;

    @BindView(R.id.airport_name) protected TextView airportName;
    @BindView(R.id.terminal_name) protected TextView terminalName;
    @BindView(R.id.scroll_view) protected ScrollView scrollView;
    @BindView(R.id.navbarTitle) protected TextView navigationBarTitle;
    @BindView(R.id.toolbar) protected Toolbar toolbar;

    @BindView(R.id.carousel_retail_offers) protected CarouselView<Offer> carouselRetailOffers;
    @BindView(R.id.carousel_dining_offers) protected CarouselView<Offer> carouselDiningOffers;
    @BindView(R.id.carousel_spa_offers) protected CarouselView<Offer> carouselSpaOffers;
    @BindView(R.id.carousel_wide_airports) protected CarouselView<Offer> carouselAirportWideOffers;

    @Inject OfferCategoriesInteractor presenter;
    /**
     * Holds both stream subscriptions and is replaced on each subscribe call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Both ids are stored as arguments. A null terminalId is stored as null and read back the same
     * way by getTerminalId.
     */
    public static Fragment newInstance(String airportId, String terminalId) {
        OfferCategoriesListFragment fragment = new OfferCategoriesListFragment();

        Bundle args = new Bundle();
        args.putString("key_airport_id", airportId);
        args.putString("key_terminal_id", terminalId);
        fragment.setArguments(args);

        return fragment;
    }

    protected OfferCategoriesInteractor getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so fields such as the injected interactor
        // are kept while the views are rebuilt.
        setRetainInstance(true);
        // Required for onOptionsItemSelected to receive the toolbar's home button.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs before super and uses the views bound in onCreateView. The cast throws
        // ClassCastException if any activity other than OfferCategoriesListActivity hosts this
        // fragment.
        setupToolbar();

        super.onActivityCreated(savedInstanceState);
        this.bindPresenter();
        subscribe();
    }

    private void setupToolbar() {
        scrollView.setOnScrollChangeListener(createScrollListener());
        OfferCategoriesListActivity activity = (OfferCategoriesListActivity) getActivity();

        // getActivity returns null once the fragment is detached; the action bar setup is then
        // skipped.
        if (activity == null) return;

        activity.setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar == null) return;

        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    private ToolbarScrollListener createScrollListener() {
        return new ToolbarScrollListener(this.toolbar, this.navigationBarTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and ButterKnife then uses
        // OfferCategoriesListFragment_ViewBinding to fill the fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are nulled here, and the subscriptions are disposed alongside so that no
        // stream callback reaches them afterwards.
        unbinder.unbind();
        disposeSubscriptions();
    }

    private void subscribe() {
        // Clearing first means repeated calls keep exactly one subscription per stream.
        disposables.dispose();
        disposables = new CompositeDisposable();
        disposables.addAll(
            presenter.getAirportTerminal().subscribe((AirportTerminalPair pair) -> bindAirportHeader(pair)),
            presenter.getOfferCategories().subscribe((List<OfferCategory> categories) -> bindCategories(categories))
        );
    }

    private void disposeSubscriptions() {
        disposables.dispose();
    }

    private void bindAirportHeader(AirportTerminalPair airportTerminalPair) {
        Airport2 airport = airportTerminalPair.getAirport();
        Terminal terminal = airportTerminalPair.getTerminal();

        airportName.setText(airport.getName());
        // The terminal label is hidden when the pair has no terminal.
        terminalName.setVisibility(terminal == null ? View.GONE : View.VISIBLE);

        if (terminal != null) {
            terminalName.setText(terminal.getName());
            // The title joins the airport id and the terminal name with a space. For example, id
            // "JFK" with terminal "T4" gives "JFK T4". Without a terminal, the title is the id
            // alone.
            navigationBarTitle.setText(StringUtils
                .format("%s %s", airport.getId(), terminal.getName()));
        } else {
            navigationBarTitle.setText(airport.getId());
        }
    }

    private void bindCategories(List<OfferCategory> categories) {
        // Each category fills its own carousel. A carousel whose type never appears in the list
        // keeps the visibility it has in the layout.
        for (OfferCategory category : categories) {
            bindCategory(category);
        }
    }

    private void bindCategory(OfferCategory category) {
        // Only these four types are bound; any other type is skipped.
        switch (category.getType()) {
            case RETAIL:
                bindCarousel(carouselRetailOffers, category, R.string.retails_offers_count_header);
                break;
            case SPA:
                bindCarousel(carouselSpaOffers, category, R.string.spa_offers_count_header);
                break;
            case DINING:
                bindCarousel(carouselDiningOffers, category, R.string.dining_offers_count_header);
                break;
            case AIRPORT_WIDE:
                bindCarousel(carouselAirportWideOffers, category, R.string.airport_wide_offers_count_header);
                break;
        }
    }

    private void bindCarousel(CarouselView<Offer> carouselView, OfferCategory category,
        int headerStringId) {
        List<Offer> offers = category.getOffers();

        // Null or empty offers hide the carousel and return before any listener, mapper or items
        // are set.
        if (offers == null || offers.isEmpty()) {
            carouselView.setVisibility(View.GONE);
            return;
        }

        // The offer count is the format argument of the header string, so three offers format the
        // resource with 3.
        String headerTitle = getString(headerStringId, offers.size());

        // A new listener is built on every bind and carries the category type along with the
        // interactor.
        carouselView.setListener(new OfferItemClickListener(presenter, category.getType()));
        carouselView.setItemFieldsMapper(new OfferItemFieldsMapper());
        carouselView.setVisibility(View.VISIBLE);
        carouselView.setTitle(headerTitle);
        carouselView.setItems(offers);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        int itemId = item.getItemId();
        // Home is the up arrow enabled in setupToolbar. It finishes the host activity instead of
        // navigating a back stack.
        if (itemId == android.R.id.home && activity != null) {
            activity.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private String getTerminalId() {
        assert getArguments() != null;
        return getArguments().getString("key_terminal_id");
    }

    private String getAirportId() {
        assert getArguments() != null;
        return getArguments().getString("key_airport_id");
    }

    @Override
    public OfferCategoriesPresenter createOfferCategoriesPresenter() {
        // terminalId is null when no terminal was given, and the presenter receives it as is.
        String airportId = getAirportId();
        String terminalId = getTerminalId();
        return new OfferCategoriesPresenter(airportId, terminalId);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_offer_categories_list;
    }
}
