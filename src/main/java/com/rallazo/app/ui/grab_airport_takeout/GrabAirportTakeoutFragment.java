/*
 * Shows a fixed information screen with a call-to-action button. ButterKnife binds the view fields
 * in onCreateView and releases them in onDestroyView. onViewCreated tracks the screen view and
 * wires the button, which tracks a click event and then forwards to the injected presenter.
 * onActivityCreated installs the toolbar and waits for the first layout pass to measure the image
 * and the header. It then attaches a ToolbarScrollListener whose threshold is the sum of those two
 * heights.
 */
package com.rallazo.app.ui.grab_airport_takeout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.GrabInformationClickEvent;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.views.toolbar.ToolbarScrollListener;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo3.R;

import javax.inject.Inject;

public class GrabAirportTakeoutFragment extends BaseFragment {

  /**
   * Injection has to happen before the button is clicked, because onCtaClicked calls this
   * presenter directly; providePresenter hands the same instance to BaseFragment.
   */
  @Inject
  GrabAirportTakeoutPresenter presenter;

  @BindView(R.id.grabInfoPage_cta_button)
  protected Button ctaButton;
  @BindView(R.id.grabInfoPage_scrollView)
  protected ScrollView scrollView;
  @BindView(R.id.toolbar)
  protected Toolbar toolbar;
  @BindView(R.id.navbarTitle)
  protected TextView navbarTitle;
  @BindView(R.id.grab_image_infoPage)
  protected ImageView image;
  @BindView(R.id.grabInfoPage_header)
  protected TextView header;
  @BindView(R.id.grabInfoPage_linear)
  protected LinearLayout layout;

  private Unbinder unbinder;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_grab_airport_takeout;
  }

  @Override
  protected BasePresenter providePresenter() {
    return getPresenter();
  }

  public static GrabAirportTakeoutFragment newInstance() {
    return new GrabAirportTakeoutFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_grab_airport_takeout, container, false);
    // The Unbinder is kept so onDestroyView can null the bound fields once the view is gone.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding clears its target on the first unbind, so a second call to unbind would throw
    // IllegalStateException.
    unbinder.unbind();
  }

  protected GrabAirportTakeoutPresenter getPresenter() {
    return this.presenter;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Analytics.track(AnalyticsEvent.GRAB_INFORMATION);
    // The button is wired only after the view exists, because ctaButton is bound in onCreateView.
    ctaButton.setOnClickListener((View.OnClickListener) v -> onCtaClicked(v));
  }

  private void onCtaClicked(View v) {
    Analytics.track(new GrabInformationClickEvent());
    this.presenter.onCtaClicked();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setUpView();
    setupViews();
  }

  private void setupViews() {
    setupToolbar();
    listenForLayout();
    this.navbarTitle.setText(getString(R.string.grab_airport_takeout));
  }

  private void setupToolbar() {
    // The cast ties this fragment to GrabAirportTakeoutActivity as its host; the bound toolbar
    // becomes that activity's action bar so the up arrow shows.
    GrabAirportTakeoutActivity activity = (GrabAirportTakeoutActivity) getActivity();
    activity.setSupportActionBar(toolbar);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private void listenForLayout() {
    this.layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removing the listener first makes the measurement run only once; before this first
        // layout pass the measured heights are still zero.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int imageHeight = image.getMeasuredHeight();
        int headerHeight = header.getMeasuredHeight();
        attachScrollListener(imageHeight, headerHeight);
      }
    });
  }

  private void attachScrollListener(int imageHeight, int headerHeight) {
    // For example, an image measured at 600 px and a header at 120 px give the listener a
    // threshold of 720 px.
    ToolbarScrollListener allDealsScrollListener = new ToolbarScrollListener(
        toolbar,
        navbarTitle,
        imageHeight + headerHeight
    );

    this.scrollView.setOnScrollChangeListener(allDealsScrollListener);
  }
}
