/*
 * Shows one lounge's details, all pushed from the injected presenter's streams: name, opening
 * hours, conditions, location, airport and terminal, a facility grid, award, favourite heart,
 * prebook button and an airport map preview. onCreateView binds the views, and onActivityCreated
 * builds the facility adapter, wires clicks, injects dependencies and subscribes every stream in
 * bindViewModel. The last subscription there triggers loadData. The subscriptions live until
 * onDestroyView disposes them, while favourite visibility is also followed between onResume and
 * onPause. When a lounge arrives, the fragment also updates the title and scroll behaviour of the
 * coordinator fragment's toolbar, which it finds by tag.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.ui.UiEventHandler;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.lounge_details.mapper.AwardMapper;
import com.rallazo.app.ui.lounge_details.presentation.LoungeDetailsPresenter;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.util.StringUtils;
import com.rallazo.app.views.SpacingItemDecoration;
import com.rallazo.app.views.maps.DeprecatedAirportMapPreview;
import com.rallazo.app.views.maps.state.MapLoadState;
import com.rallazo.app.views.toolbar.ToolbarScrollListener;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.model.Lounge;
import com.rallazo.domain.model.LoungeFacilities;
import com.rallazo3.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

/**
 * Class implementing Lounge Details View.
 */
public class LoungeDetailsFragment extends BaseFragment implements LoungeDetailsView {

  /**
   * Created from the context in onCreateView, it handles every presenter uiEvents emission and is
   * released in onDestroyView.
   */
  private UiEventHandler facilityHelper;

  @BindView(R.id.button_pre_book) protected Button prebookButton;
  @BindView(R.id.lounge_heart_icon) protected ImageView addToFavouritesButton;
  @BindView(R.id.airport_map) protected DeprecatedAirportMapPreview airportMapPreview;
  @BindView(R.id.lounge_of_the_year_award_value) protected TextView loungeOfTheYearAwardValue;
  @BindView(R.id.tv_openinghours) protected TextView textViewOpeningHours;
  @BindView(R.id.tv_conditions) protected TextView textViewConditions;
  @BindView(R.id.tv_additionalinfo) protected TextView textViewAdditionalInfo;
  @BindView(R.id.tv_location) protected TextView textViewLocation;
  @BindView(R.id.tv_airport_name) protected TextView textViewAirportName;
  @BindView(R.id.tv_lounge_name) protected TextView textViewLoungeName;
  @BindView(R.id.ll_additional_info) protected LinearLayout additionalInfoLayout;
  @BindView(R.id.rv_facilities) protected RecyclerView recyclerView;
  @BindView(R.id.lounge_of_the_year_section) protected LinearLayout loungeOfTheYearLayout;
  @BindView(R.id.ll_main) protected LinearLayout llTopLayout;
  @BindView(R.id.scroll_view) protected NestedScrollView scrollView;

  @Inject FacilityMapper facilityMapper;
  @Inject LoungeDetailsPresenter presenter;

  private Unbinder unbinder;
  /**
   * The most recently loaded lounge. refreshFacilities reads it, so that method depends on a
   * lounge having been loaded first.
   */
  private LoungeDetail loungeDetail;
  private FacilityAdapter facilityAdapter;
  /**
   * Replaced with a new container in each bindViewModel call because disposeBindings disposes it.
   * A disposed CompositeDisposable immediately disposes anything added to it later.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  private final CompositeDisposable resumeDisposables = new CompositeDisposable();

  public static Fragment newInstance() {
    return new LoungeDetailsFragment();
  }

  @Override protected BasePresenter createPresenter() {
    return getPresenter();
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The instance is kept across configuration changes, so fields such as loungeDetail and
    // facilityAdapter survive while the view is recreated.
    setRetainInstance(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    facilityHelper = new UiEventHandler(getContext());
    return view;
  }

  @Override public void onActivityCreated(final Bundle savedInstanceState) {
    // The adapter and click listeners need only the context and bound views, so they are set up
    // before injection. The click handlers read presenter only when a click happens.
    createFacilityAdapter();

    setupClickListeners();
    super.onActivityCreated(savedInstanceState);
    injectDependencies();
    presenter = getPresenter();
    bindViewModel();
  }

  /**
   * Every output stream is subscribed before loadData, which is subscribed last with its items
   * ignored, so results produced by the load find their subscribers already in place.
   */
  protected void bindViewModel() {
    disposables = new CompositeDisposable();

    disposables.add(presenter.loungeDetails()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onLoungeLoaded));

    disposables.add(presenter.favouriteVisibility()
        .subscribe(this::updateFavourite));

    disposables.add(presenter.errors()
        .subscribe(this::onError));

    disposables.add(presenter.mapVisibility()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showMapVisibility, e -> ignoreError(e)));

    disposables.add(presenter.mapState()
        .doOnSubscribe(this::showMapLoader)
        .subscribe(this::onMapReady, this::onMapError));

    disposables.add(presenter.uiEvents()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(facilityHelper::handle));

    disposables.add(presenter.loungeAward()
        .subscribe(createLoungeConsumer()));

    disposables.add(presenter.rootNavigation()
        .subscribe(this::openRoot));

    disposables.add(presenter.loadData()
        .ignoreElements()
        .subscribe());
  }

  private void showMapVisibility(Boolean visible) throws Exception {
    airportMapPreview.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void showMapLoader(Disposable d) throws Exception {
    airportMapPreview.showLoader();
  }

  private void onMapReady(MapLoadState mapLoadState) throws Exception {
    airportMapPreview.applyState(mapLoadState, mapLoadState.getContent());
  }

  private void onMapError(Throwable throwable) throws Exception {
    airportMapPreview.showError();
  }

  private void createFacilityAdapter() {
    facilityAdapter = FacilityAdapter.create(requireContext(), this);
  }

  private void onMapClicked(View view) {
    presenter.onMapClicked();
  }

  private void setupClickListeners() {
    airportMapPreview.setOnViewMapClickListener(this::onMapClicked);
    addToFavouritesButton.setOnClickListener((View.OnClickListener) this::onFavouritesClicked);
    prebookButton.setOnClickListener((View.OnClickListener) this::onPrebookClicked);
  }

  private void onFavouritesClicked(View view) {
    presenter.onFavouriteClicked();
  }

  private void onPrebookClicked(View view) {
    presenter.onPrebookClicked();
  }

  /**
   * Get the lounge details presenter
   *
   * @return the presenter
   */
  protected LoungeDetailsPresenter getPresenter() {
    return presenter;
  }

  private Consumer<Lounge.Award> createLoungeConsumer() {
    return this::onLoungeAward;
  }

  private void onLoungeAward(Lounge.Award award) throws Exception {
    // A null result means there is no award text, so the section is hidden. Otherwise the value is
    // shown through showAward.
    Integer x = AwardMapper.toTextRes(award);
    if (x != null) {
      showAward(x.intValue());
    } else {
      loungeOfTheYearLayout.setVisibility(View.GONE);
    }
  }

  private void showAward(int year) {
    // The int is passed to setText(int), so it is treated as a string resource id, not as a number
    // to print.
    loungeOfTheYearAwardValue.setText(year);
    loungeOfTheYearLayout.setVisibility(View.VISIBLE); //Only visible when an award exists for the lounge.
  }

  private void updateFavourite(boolean favouriteVisible) {
    if (favouriteVisible) {
      showFavourite();
    } else {
      hideFavourite();
    }
  }

  private void showFavourite() {
    addToFavouritesButton.setVisibility(View.VISIBLE);
    // Each call adds another isFavourite subscription, which lives until disposeBindings. Calls
    // come from both the bindViewModel and onResume visibility subscriptions.
    disposables.add(presenter.isFavourite()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::setFavouriteIcon, Throwable::printStackTrace));
  }

  private void hideFavourite() {
    addToFavouritesButton.setVisibility(View.INVISIBLE);
  }

  private void setFavouriteIcon(final Boolean isInFavourites) {
    addToFavouritesButton.setImageResource(
        isInFavourites ? R.drawable.heart_enabled : R.drawable.heart_disabled);
    // The tag records which drawable is shown; for example, true sets heart_enabled as both the
    // icon and the tag.
    addToFavouritesButton.setTag(
        !isInFavourites ? Integer.valueOf(R.drawable.heart_disabled) : R.drawable.heart_enabled);
  }

  private void onLoungeLoaded(LoungeDetail detail) {
    loungeDetail = detail;
    // Focus is moved to the top layout before the new content is bound.
    focusTop();

    bindLounge(detail.getLounge());

    showAirportName(detail);

    updatePrebook(detail.getLounge());

    updateToolbar(detail.getLounge());
  }

  private void updatePrebook(Lounge lounge) {
    if (lounge.isPrebookable()) {
      prebookButton.setVisibility(View.VISIBLE);
    } else {
      prebookButton.setVisibility(View.GONE);
    }
  }

  private void updateToolbar(Lounge lounge) {
    // The title and scroll listener change only when the coordinator is found under the tag
    // "LoungeDetailsCoordinatorFragment" in the activity's fragment manager; otherwise both are
    // left as they were.
    LoungeDetailsCoordinatorFragment fragment = getCoordinatorFragment();
    if (fragment != null) {
      Toolbar toolbar = fragment.getToolbar();
      TextView titleView = fragment.getNavbarTitle();

      titleView.setText(lounge.getName());
      // The listener receives the toolbar, its title view and this page's lounge name view, so
      // scrolling the details can act on the toolbar title.
      scrollView.setOnScrollChangeListener(new ToolbarScrollListener(toolbar, titleView, textViewLoungeName));
    }
  }

  private void openRoot(final boolean isOpen) {
    if (isOpen) {
      startActivity(RootActivity.createIntent(requireContext(), true));
    }
  }

  private LoungeDetailsCoordinatorFragment getCoordinatorFragment() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      return (LoungeDetailsCoordinatorFragment) activity.getSupportFragmentManager()
          .findFragmentByTag("LoungeDetailsCoordinatorFragment");
    }
    return null;
  }

  private void showAirportName(LoungeDetail detail) {
    String airport = detail.getAirport().getName();
    String terminal = detail.getTerminal().getName();
    // For example, terminal "Terminal 2" and airport "North Airport" give "Terminal 2, North
    // Airport". An empty terminal shows the airport name alone.
    String terminalAirport = StringUtils.format("%s, %s", terminal, airport);
    textViewAirportName.setText(!TextUtils.isEmpty(terminal) ? terminalAirport : airport);
  }

  private void focusTop() {
    llTopLayout.requestFocus();
  }

  private void bindLounge(final Lounge lounge) {
    onFacilitiesLoaded(lounge.getFacilities());

    textViewOpeningHours.setText(lounge.getOpeningHours());
    textViewConditions.setText(formatFacilities(lounge.getConditions()));
    textViewLocation.setText(lounge.getLocation());

    String name = lounge.getName();
    // This call needs the fragment to be attached, since getActivity() is used without a check.
    getActivity().setTitle(name);
    textViewLoungeName.setText(name);

    // TextUtils.isEmpty also treats null as empty, so missing additional info hides the whole
    // section.
    if (TextUtils.isEmpty(lounge.getAdditionalInfo())) {
      additionalInfoLayout.setVisibility(View.GONE);
    } else {
      additionalInfoLayout.setVisibility(View.VISIBLE);
      textViewAdditionalInfo.setText(lounge.getAdditionalInfo());
    }
  }

  /**
   * Creates a string builder from a string of entries separated by " - ", with a bullet added at the beginning of
   * each row.
   *
   * @param facilityStr the string containing the separated entries
   * @return returns the formatted string
   */
  private SpannableStringBuilder formatFacilities(final String facilityStr) {

    // Example: "Wifi - Showers" splits into "Wifi" and "Showers". "Wifi\n" is appended with a
    // bullet on characters 0 to 1, and at becomes 5. "Showers\n" then gets a bullet on characters
    // 5 to 6. Deleting the trailing newline leaves "Wifi\nShowers". An empty string gives a single
    // empty entry, which leaves empty text.
    int bulletColor = ContextCompat.getColor(requireContext(), R.color.primary_text);

    final String[] facilities = facilityStr.split(" - ");
    final SpannableStringBuilder strBuilder = new SpannableStringBuilder();
    int at = 0;
    for (final String facility : facilities) {
      final String formatted = StringUtils.format("%s\n", facility.trim());
      strBuilder.append(formatted);
      // The span covers the first character of the row that starts at at, and 50 is the BulletSpan
      // gap width.
      strBuilder.setSpan(new BulletSpan(50, bulletColor), at, at + 1, 33);
      at += formatted.length();
    }
    //Remove last line break.
    strBuilder.delete(strBuilder.length() - 1, strBuilder.length());
    return strBuilder;
  }

  private void onFacilitiesLoaded(LoungeFacilities facilities) {
    showFacilities(facilities);
  }

  private void showFacilities(LoungeFacilities facilities) {
    // Items are mapped using the adapter's current display mode. The grid has three columns and
    // its layout manager is replaced on each call.
    List<FacilityItem> items = facilityMapper.map(facilityAdapter.getDisplayMode(), facilities);
    facilityAdapter.setItems(items);
    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    // The count check keeps repeated loads from stacking extra spacing decorations.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new SpacingItemDecoration(R.dimen.lounge_facility_vertical_spacing));
    }
    recyclerView.setAdapter(facilityAdapter);
    facilityAdapter.notifyDataSetChanged();
  }

  /**
   * Handle error.
   *
   * @param throwable throwable from upstream.
   */
  public void onError(final Throwable throwable) {
    // Any error from the presenter hides the favourite heart and changes nothing else.
    hideFavourite();
  }

  @Override public void onDestroyView() {
    // The helper and map are released before super. Streams are disposed so no emission reaches
    // views that are about to be unbound. The adapter is detached because it outlives the view in
    // this retained fragment.
    facilityHelper.release();
    airportMapPreview.releaseMap();
    super.onDestroyView();
    disposeBindings();
    if (recyclerView != null) { //Clean up RecyclerView here.
      recyclerView.setAdapter(null);
    }
    unbinder.unbind();
  }

  protected void disposeBindings() {
    // This disposes rather than clears the container, which is why bindViewModel creates a new one
    // before subscribing.
    disposables.dispose();
  }

  @Override public void onResume() {
    super.onResume();
    // The presenter is notified on every resume, and the analytics event is tracked on each one as
    // well. The extra visibility subscription has the same effect as updateFavourite.
    presenter.onViewResumed();
    resumeDisposables.add(presenter.favouriteVisibility().subscribe(this::onFavouriteToggled));
    Analytics.track(AnalyticsEvent.LOUNGE_DETAILS);
  }

  private void onFavouriteToggled(Boolean isFavouriteVisible) throws Exception {
    if (isFavouriteVisible.booleanValue()) {
      showFavourite();
    } else {
      hideFavourite();
    }
  }

  @Override public void onPause() {
    // Cleared before super.onPause, so visibility changes stop reaching the view while it is
    // paused.
    resumeDisposables.clear();
    super.onPause();
  }

  @Override public void refreshFacilities() {
    LoungeFacilities facilities = loungeDetail.getLounge().getFacilities();
    // mapAll ignores the adapter's display mode, so every facility is listed. The existing layout
    // manager and decoration are kept.
    List<FacilityItem> items = facilityMapper.mapAll(facilities);
    facilityAdapter.setItems(items);
    facilityAdapter.notifyDataSetChanged();
  }

  // Errors of the map visibility stream are ignored.
  private static void ignoreError(Throwable throwable) throws Exception {}

  @Override protected int getLayoutId() {
    return R.layout.fragment_lounge_details;
  }
}
