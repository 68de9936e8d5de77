/*
 * Hosts an image carousel in a collapsing app bar above a two-page pager holding a
 * LoungeDetailsFragment and a UserImagesFragment, and drives the carousel and an access button
 * from the injected view model. onViewCreated binds the views, sets up the toolbar and installs
 * the pager adapter. onActivityCreated then injects dependencies and subscribes to the gallery and
 * account streams, which stay active until onDestroyView clears them before unbinding. A second
 * account subscription is held only between onResume and onPause, and back navigation steps the
 * carousel back before it finishes the activity.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.base.carousel.SlidingImageView;
import com.rallazo.app.ui.lounge_details.cybelia.UserImagesFragment;
import com.rallazo.app.ui.lounge_details.presentation.LoungeDetailsViewModel;
import com.rallazo.domain.common.Resource;
import com.rallazo.domain.model.account.Account;
import com.rallazo3.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * A class representing Lounge Details Fragment as a main fragment
 * that immediately creates LoungeDetailsFragment and UserImagesFragment.
 */
public class LoungeDetailsCoordinatorFragment extends BaseFragment {

  /**
   * Holds the gallery and account subscriptions made in bindStreams. onDestroyView clears it
   * rather than disposing it, so the same container can accept new subscriptions if the view is
   * created again.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Holds only what onResume adds. onPause clears it, so the account updates made here stop
   * whenever the fragment is not resumed.
   */
  private final CompositeDisposable resumeDisposables = new CompositeDisposable();
  /**
   * Assigned in onViewCreated and used in onDestroyView to null the bound view fields.
   */
  private Unbinder unbinder;

  /**
   * The view fields below are filled by ButterKnife.bind in onViewCreated and set to null by
   * unbind in onDestroyView, so they are valid only in between.
   */
  @BindView(R.id.coordinator_carousel) SlidingImageView slidingImageView;
  @BindView(R.id.coordinator_viewpager_slave) ViewPager viewPagerSlave;
  @BindView(R.id.coordinator_toolbar) Toolbar toolbar;
  @BindView(R.id.coordinator_app_bar) AppBarLayout appBarLayout;
  @BindView(R.id.navbarTitle) TextView navbarTitle;
  @BindView(R.id.button_access) Button buttonAccess;
  @BindView(R.id.ll_access_dmc) ViewGroup viewDMCLayout;
  /**
   * Used only by navigateBack, which asks it to show the previous carousel image.
   */
  @Inject ImagesPresenter navigator;
  @Inject LoungeDetailsViewModel viewModel;

  /**
   * Fixed two-page adapter. Both page fragments are created when the adapter is constructed, so
   * every view creation that installs a new adapter builds new page instances.
   */
  private static class TabsAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private final List<Fragment> fragments =
        Arrays.asList(LoungeDetailsFragment.newInstance(), UserImagesFragment.newInstance());

    TabsAdapter(FragmentManager fragmentManager) {
      // 1: only the current fragment is resumed
      super(fragmentManager, 1);
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    /**
     * The title is built from the index, so position 1 gives "Tab 1".
     */
    @Override public CharSequence getPageTitle(int position) {
      return "Tab " + position;
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_lounge_details_coordinator;
  }

  @Override protected BasePresenter createPresenter() {
    return getViewModel();
  }

  protected LoungeDetailsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * bindStreams dereferences viewModel, so injectDependencies must run first. The bound views it
   * uses already exist because onViewCreated runs before this callback.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    injectDependencies();
    bindStreams();
  }

  @Override public void onResume() {
    super.onResume();

    // Both this subscription and the one in bindStreams end in updateAccess, so each emission sets
    // the same visibility and text.
    resumeDisposables.add(viewModel.account().subscribe(this::onLoungeResult));
  }

  @Override public void onPause() {
    // Cleared before super.onPause, so no account update arrives once the fragment starts pausing.
    resumeDisposables.clear();
    super.onPause();
  }

  private void onLoungeResult(Resource<Account> accountResource) throws Exception {
    updateAccess(accountResource);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Streams are cleared before unbind so that no subscriber writes to view fields after they are
    // nulled.
    disposeStreams();
    unbinder.unbind();
  }

  private void bindStreams() {
    disposables.add(
        viewModel.gallery()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showGallery, this::onLoadError));

    disposables.add(viewModel
        .account()
        .subscribe(this::updateAccess));

    //Listen for user clicking on images from the gallery and pass them to ViewModel.
    slidingImageView.setOnImageSelectedListener(viewModel::onImageSelected);

    // A click is forwarded to the view model with no local state change; the button's label and
    // visibility come only from updateAccess.
    buttonAccess.setOnClickListener((View.OnClickListener) this::onAccessClicked);
  }

  private void onLoadError(Throwable throwable) throws Exception {
    showEmptyGallery();
  }

  private void onAccessClicked(final View view) {
    viewModel.onAccessClicked();
  }

  private void showGallery(GalleryState galleryState) {
    slidingImageView.setGallery(galleryState.getImages());
  }

  private void showEmptyGallery() {
    slidingImageView.setGallery(Collections.emptyList());
  }

  private void disposeStreams() {
    disposables.clear();
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  public TextView getNavbarTitle() {
    return navbarTitle;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to happen first because setupToolbar and the adapter setup both use the bound
    // views.
    unbinder = ButterKnife.bind(this, view);
    setupToolbar();
    viewPagerSlave.setAdapter(new TabsAdapter(getChildFragmentManager()));
  }

  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Runs after any saved pager position has been restored, so the pager always reopens on the
    // first page (the details page), without a smooth scroll.
    selectFirstTab();
  }

  private void selectFirstTab() {
    viewPagerSlave.setCurrentItem(0, false);
  }

  private void setupToolbar() {
    // The cast requires the host activity to be an AppCompatActivity. The up arrow on the toolbar
    // is routed to onBackPressed.
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    activity.setSupportActionBar(toolbar);
    ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    toolbar.setNavigationOnClickListener(this::onNavigationClicked);
  }

  private void onNavigationClicked(View view) {
    onBackPressed();
  }

  /**
   * For example, a carousel index of 2 shows the previous image, while index 0 finishes the
   * activity if the fragment is still attached. This method is public so the host can route its
   * own back press here.
   */
  public void onBackPressed() {
    if (slidingImageView.getCurrentItemIndex() >= 1) {
      navigateBack();
    } else if (getActivity() != null) {
      getActivity().finish();
    }
  }

  private void navigateBack() {
    navigator.showPreviousImage();
  }

  /**
   * With no data (for example, while loading or after an error), the generic access label is
   * shown. With an account that has DMC, the "view DMC" text is shown; otherwise both views are
   * hidden.
   */
  private void updateAccess(Resource<Account> resource) {
    if (resource.hasData()) {
      updateAccountAccess(resource.getData());
    } else {
      showAccessLabel();
    }
  }

  private void updateAccountAccess(Account account) {
    if (account.hasDmc()) {
      showViewDmcButton();
    } else {
      hideAccess();
    }
  }

  private void showAccessLabel() {
    // Both this method and showViewDmcButton set the views to VISIBLE because an earlier
    // hideAccess may have left them GONE.
    viewDMCLayout.setVisibility(View.VISIBLE);
    buttonAccess.setVisibility(View.VISIBLE);
    buttonAccess.setText(R.string.lounge_access);
  }

  private void showViewDmcButton() {
    viewDMCLayout.setVisibility(View.VISIBLE);
    buttonAccess.setVisibility(View.VISIBLE);
    buttonAccess.setText(R.string.lounge_view_dmc);
  }

  private void hideAccess() {
    buttonAccess.setVisibility(View.GONE);
    viewDMCLayout.setVisibility(View.GONE);
  }
}
