/*
 * Shows one offer's details. The launch arguments set up the view model, whose streams then fill
 * the image carousel, header texts, optional text sections, a map preview, error logging and a
 * status display. Views are bound in onCreateView, and onActivityCreated sets the toolbar, redeem
 * button and viewed event before it subscribes. onDestroyView releases the bindings, subscriptions
 * and map. The instance is retained, so the view model and presenter outlive each view, while view
 * fields and the map preview are rebuilt for every view.
 */
package com.rallazo.app.ui.offer_details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.OfferViewedEvent;
import com.rallazo.app.ui.StatusPresenter;
import com.rallazo.app.ui.ViewState;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.base.carousel.SlidingImageView;
import com.rallazo.app.ui.offer_code.OfferCodeActivity;
import com.rallazo.app.ui.offer_code.model.OfferCodeModel;
import com.rallazo.app.ui.offer_details.model.CarouselPageEvent;
import com.rallazo.app.ui.offer_details.model.OfferDetails;
import com.rallazo.app.ui.offer_details.viewmodel.OfferDetailsViewModel;
import com.rallazo.app.ui.offers.model.OfferLaunchData;
import com.rallazo.app.views.maps.DeprecatedAirportMapPreview;
import com.rallazo.app.views.maps.model.MapLoadState;
import com.rallazo.app.views.toolbar.ToolbarScrollListener;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.usecase.observers.StreamObserver;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class OfferDetailsFragment extends BaseFragment
{
	private Unbinder unbinder;

	@BindView(R.id.carousel_detail)
	protected SlidingImageView imageCarousel;

	@BindView(R.id.navbarTitle)
	protected TextView navbarTitle;

	@BindView(R.id.toolbar)
	protected Toolbar toolbar;

	@BindView(R.id.scroll_view_offer_details)
	protected ScrollView scrollView;

	@BindView(R.id.tv_offer_desc)
	protected TextView textViewOfferShortDesc;

	@BindView(R.id.tv_outlet_name)
	protected TextView textViewOutletName;

	@BindView(R.id.btn_offer_redeem)
	protected Button buttonRedeemOffer;

	@BindView(R.id.ll_offer_details)
	protected LinearLayout ll_offer_details;

	@Inject
	OfferDetailsViewModel viewModel;

	/**
	 * Created lazily by ensureMapPreview rather than bound from the layout, and reset to null in
	 * onDestroyView so each new view gets its own preview.
	 */
	private DeprecatedAirportMapPreview mapPreview;
	/**
	 * Replaced, not reused, in subscribeToViewModel, because a disposed CompositeDisposable
	 * immediately disposes anything later added to it.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	private StatusPresenter statusPresenter;

	@Override
	protected BasePresenter createPresenter()
	{
		// Needs the injected viewModel and the "offer_launch_data" argument, and sets the view
		// model up with the offer id, outlet id and source before returning it as the presenter.
		return initViewModel();
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_offer_details;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps the view model, presenter and subscription container across
		// configuration changes, so only the view side is torn down and rebuilt.
		setRetainInstance(true);
		setHasOptionsMenu(true);

		statusPresenter = new StatusPresenter(getContext());
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
	    final Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The unbinder is kept so onDestroyView can clear the bound view fields.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		// The toolbar, redeem button and viewed event need only the bound views and the launch
		// arguments. Subscribing comes last, after initViews, so stream callbacks find the views
		// already set up.
		setupToolbar();
		bindRedeemButton();
		sendOfferViewedEvent();

		super.onActivityCreated(savedInstanceState);
		initViews();

		subscribeToViewModel();
	}

	private void bindRedeemButton()
	{
		// Launch data is read once and captured by the listener, so every click uses the arguments
		// present when this view was created.
		final OfferLaunchData launchData = getLaunchData();
		// Click listener registered through the AppDynamics instrumentation hook
		buttonRedeemOffer.setOnClickListener(v ->
		{
			openOfferCode(launchData, v);
		});
	}

	private void openOfferCode(final OfferLaunchData launchData, final View view)
	{
		// The intent is built before the view model hears of the click, and the activity is
		// started from the clicked view's context.
		OfferCodeModel.LaunchArgs offerCode = OfferCodeModel.LaunchArgs.from(launchData);
		Context context = view.getContext();
		Intent intent = OfferCodeActivity.createIntent(context, offerCode);

		viewModel.onRedeemClicked();

		context.startActivity(intent);
	}

	private OfferLaunchData getLaunchData()
	{
		// getParcelable returns null when the bundle has no such entry, and a null getArguments
		// throws here, so the fragment must be created with arguments.
		return (OfferLaunchData) getArguments().getParcelable("offer_launch_data");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Tracked on every resume, unlike the offer-viewed event, which is sent once per created
		// view.
		Analytics.track(AnalyticsEvent.OFFER_DETAILS);

		viewModel.onScreenResumed();
	}

	private void setupToolbar()
	{
		// The cast requires the host to be an OfferDetailsActivity, and any other host throws
		// ClassCastException.
		OfferDetailsActivity activity = (OfferDetailsActivity) getActivity();
		activity.setSupportActionBar(toolbar);
		// The up arrow enabled here comes back as android.R.id.home in onOptionsItemSelected.
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	protected OfferDetailsViewModel initViewModel()
	{
		OfferLaunchData launchData = getLaunchData();
		viewModel.setup(launchData.getOfferId(), launchData.getOutletId(), launchData.getSource());
		return viewModel;
	}

	private void subscribeToViewModel()
	{
		// Drops subscriptions from an earlier view of this retained instance and starts a fresh
		// container, because onDestroyView has already disposed the old one.
		disposables.dispose();
		disposables = new CompositeDisposable();

		// Five streams feed the screen: details fill the views, map visibility and map state drive
		// the preview, errors are logged, and status goes to statusPresenter.
		disposables.addAll(
		    viewModel
		        .getOfferDetails()
		        .subscribe(details -> showOfferDetails(details)),

		    viewModel.getMapVisibility().subscribe(visible -> setMapVisible(visible)),

		    viewModel.getMapState().subscribe(mapState -> showMapPreview(mapState)),

		    viewModel.getErrors().subscribe(createErrorConsumer()),

		    viewModel.getStatus().subscribe(status -> renderState(status))
		);
		}

		private void renderState(ViewState status) throws Exception {
				statusPresenter.render(status);
		}

		private StreamObserver<Throwable> createErrorConsumer()
		{
				// Errors arrive as ordinary items of their own stream, so they are handled in
				// onNext rather than ending the subscription.
				return new StreamObserver<Throwable>()
				{
						@Override
						public void onNext(Throwable throwable)
						{
								printError(throwable);
						}

						public void printError(Throwable error)
						{
								error.printStackTrace();
						}
				};
		}

		private void showMapPreview(MapLoadState state)
		{
				// Map state can arrive before showOfferDetails has added the preview to the
				// layout, so the preview is created on demand.
				ensureMapPreview();
				mapPreview.applyState(state, null);
		}

		private void setMapVisible(Boolean visible)
		{
				ensureMapPreview();
				// GONE frees the preview's space in the list, unlike INVISIBLE, and a null Boolean
				// would throw when unboxed.
				int visibility = visible ? View.VISIBLE : View.GONE;
				mapPreview.setVisibility(visibility);
		}

		private void showOfferDetails(OfferDetails details)
		{
				// The carousel and header are filled before setupScrollHeader reads their heights.
				// Sections are appended to ll_offer_details without clearing it, and the same
				// mapPreview is added each time, so this expects one details emission per created
				// view.
				imageCarousel.setGallery(details.getGallery());

				bindHeaderFields(details);

				addSections(details);

				setupScrollHeader();
		}

		private void bindHeaderFields(OfferDetails details)
		{
				navbarTitle.setText(details.getName());
				textViewOfferShortDesc.setText(details.getName());
				textViewOutletName.setText(details.getOutletName());
		}

		private void addSections(OfferDetails details)
		{
				// A text section is added only when its value is non-null and non-empty. The order
				// is open hours, description, closest gate, location, map, then policies, and each
				// section gets a fixed id. An empty description, for example, skips that section
				// while the others keep their order.
				if (details.getOpenHours() != null && !details.getOpenHours().isEmpty())
				{
						addSectionView(
										getString(R.string.offer_open_hours),
										details.getOpenHours())
										.setId(R.id.tv_offer_open_hours_section);
				}

				if (details.getDescription() != null && !details.getDescription().isEmpty())
				{
						addSectionView(
										getString(R.string.offer_description),
										details.getDescription())
										.setId(R.id.tv_offer_long_desc_section);
				}

				if (details.getClosestGate() != null && !details.getClosestGate().isEmpty())
				{
						addSectionView(
										getString(R.string.offer_closest_gate),
										details.getClosestGate())
										.setId(R.id.tv_offer_closest_gate_section);
				}

				if (details.getLocation() != null && !details.getLocation().isEmpty())
				{
						addSectionView(
										getString(R.string.offer_location),
										details.getLocation())
										.setId(R.id.tv_offer_directions_section);
				}

				// The map is always added, between location and policies, and the map visibility
				// stream decides whether it shows.
				addMapView();

				if (details.getPolicies() != null && !details.getPolicies().isEmpty())
				{
						addSectionView(
										getString(R.string.offer_policies),
										com.rallazo.app.ui.offer_details.view.PolicyFormatter.format(details.getPolicies()))
										.setId(R.id.tv_offer_terms_section);
				}
		}

		@OnPageChange(R.id.images_pager)
		public void onPageSelected(int selectedItem)
		{
				// Bound to the images_pager page change listener. ViewPager positions start at 0,
				// so choosing the third of five images gives CarouselPageEvent(2, 5).
				String source = getLaunchData().getSource();
				CarouselPageEvent pageEvent = new CarouselPageEvent(selectedItem, imageCarousel
								.getCarouselSize());

				// Only completion matters, so elements are dropped, and the subscription joins
				// disposables so it ends with the view.
				disposables.add(
								viewModel.onCarouselPageSelected(pageEvent, source)
												.ignoreElements()
												.subscribe()
				);
		}

		private void addMapView()
		{
				ensureMapPreview();
				// The preview is built in code, so it is added with explicit layout params, and
				// its map clicks are forwarded to the view model.
				ll_offer_details.addView(mapPreview, buildMapLayoutParams());
				mapPreview.setOnViewMapClickListener(v -> onViewMapClicked(v));
		}

		private void onViewMapClicked(View v)
		{
				viewModel.onViewMapClicked();
		}

		private ViewGroup.LayoutParams buildMapLayoutParams()
		{
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);

				// getDimension returns pixels as a float and the cast drops the fraction, so 16.5
				// becomes 16. The top and bottom margins stay 0.
				int leftMargin = (int) getResources().getDimension(R.dimen.offer_details_left_margin);
				int rightMargin = (int) getResources().getDimension(R.dimen.offer_details_right_margin);
				layoutParams.setMargins(leftMargin, 0, rightMargin, 0);
				return layoutParams;
		}

		private void ensureMapPreview()
		{
				// Three paths can reach this first: visibility, map state or section building.
				// Only the first of them creates the preview.
				if (mapPreview == null)
				{
						mapPreview = new DeprecatedAirportMapPreview(getActivity(), null);
				}
		}

		private View addSectionView(String title, CharSequence sectionText)
		{
				// The view is returned so the caller can give the section its fixed id.
				OfferDetailsCustomSectionView sectionView = new OfferDetailsCustomSectionView(getActivity());
				sectionView.setSectionText(title, sectionText);
				ll_offer_details.addView(sectionView);
				return sectionView;
		}

		private void setupScrollHeader()
		{
				// The scroll threshold is the carousel's measured height plus the short
				// description's height plus the header top margin in pixels, for example 600 + 80
				// + 32 = 712. Both heights are read now and are 0 if layout has not yet run.
				ToolbarScrollListener scrollChangeListener = new ToolbarScrollListener(
								toolbar,
								navbarTitle,
								imageCarousel.getMeasuredHeight() + textViewOfferShortDesc.getHeight() + getActivity()
												.getResources()
												.getDimension(R.dimen.offer_header_top_margin));

				scrollView.setOnScrollChangeListener(scrollChangeListener);
		}

		@Override
		public void onDestroyView()
		{
				// Teardown runs in this order: presenter, base class, bound fields, subscriptions,
				// then the map, which is released and dropped so the next view builds a new one.
				statusPresenter.release();
				super.onDestroyView();
				unbinder.unbind();
				cancelSubscriptions();
				if (mapPreview != null)
				{
						mapPreview.releaseMap();
						mapPreview = null;
				}
		}

		private void cancelSubscriptions()
		{
				// After this the container cannot take new subscriptions, which is why
				// subscribeToViewModel replaces it.
				disposables.dispose();
		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
				// Home is the up arrow enabled in setupToolbar. It finishes the activity and
				// consumes the event.
				if (item.getItemId() == android.R.id.home)
				{
						getActivity().finish();
						return true;
				}

				return super.onOptionsItemSelected(item);
		}

    private void sendOfferViewedEvent()
    {
        OfferLaunchData launchData = getLaunchData();
        // Uses the offer name and id from the launch arguments, so the event needs no loaded
        // details and is sent before they arrive.
        Analytics.track(new OfferViewedEvent(launchData.getOfferName(), launchData.getOfferId()));
    }
}
