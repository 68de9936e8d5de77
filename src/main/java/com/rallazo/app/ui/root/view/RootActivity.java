/*
 * Hosts the bottom-navigation tabs and swaps fragments into one container as tabs are chosen,
 * while RootPresenter decides card dialogs and the my-card tab's visibility. onCreate shows the
 * saved or default tab, attaches the presenter, then applies any tab id from the launching intent.
 * Tab choices go through selectTab, which sends the my-card item to the presenter for a status
 * check and shows the others directly. The presenter calls back through RootView to show dialogs,
 * open the card-edit web view or reveal the my-card tab.
 */
package com.rallazo.app.ui.root.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.account.AccountFragment;
import analytics.EventTracker;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallazo.app.location.GeofenceObserverInstaller;
import com.rallazo.app.ui.dmc.DmcFragment;
import com.rallazo.app.ui.webview.AuthenticatedWebViewActivity;
import com.rallazo.app.ui.webview.AuthenticatedWebViewParams;
import com.rallazo3.R;

import app.config4.EnvironmentConfig;
import app.newfeatures.FeatureToggle;
import app.homepage2.HomePageFragment;
import logging.Logger;
import app.ui.hilt.MainFragmentFactory;
import app.navigation.AdmcTakeoverRouter;
import app.navigation.Destination;
import app.rating.RateDialogData;
import app.ratings.dialog.RatingDialog;
import app.weblinks.BaseWebLinks;

import javax.inject.Inject;

/**
 * The activity which holds the main tabbed navigation,
 * pulling in several child fragments.
 */
public class RootActivity extends InjectableRootActivity implements RootView {

  /**
   * Set by createIntent and stripped from the intent again in onCreate.
   */
  private static final String EXCLUDED_LOUNGE_EXTRA = "excludedLoungeSnackbar";
  /**
   * Key used both for the intent extra and for the saved-state bundle entry holding the selected
   * menu item id.
   */
  protected static final String ACTIVE_TAB = "ACTIVE_TAB";

  @Inject protected RootPresenter presenter;

  @Inject
  FeatureToggle accountFlags;

  @Inject
  EventTracker tabNavigator;

  @Inject
  EnvironmentConfig appSettings;

  @Inject
  BaseWebLinks urlProvider;

  private BottomNavigationView bottomNavigation;

  /**
   * Menu item id of the current tab. It is written by selectTab and onResume, saved in
   * onSaveInstanceState, and compared with home in detachView().
   */
  private int activeTab = R.id.action_home;
  private RatingDialog tabbedNavigator;

  /**
   * Checks the menu item, then replaces the container with that tab's fragment. Home always gets a
   * new fragment and asks the presenter to refresh cards. More uses the factory result. Account
   * reuses a fragment under the same tag, with the feature toggle picking which AccountFragment
   * class is created. Other ids, such as my-card, change only the checked item.
   */
  private void showTab(final int tab) {
    bottomNavigation.getMenu().findItem(tab).setChecked(true);

    if (tab == R.id.action_home) {
      showFragment("NewHomePageFragment", new HomePageFragment());
      presenter.refreshUserCards();

    } else if (tab == R.id.action_more) {
      showFragment("fragment_more", MainFragmentFactory.createFragment());

    } else if (tab == R.id.action_account) {

      if(accountFlags.isEnabled()) {
        showOrReuseFragment("fragment_account", AccountFragment.newInstance());
      } else {
        showOrReuseFragment("fragment_account", com.rallazo.app.ui.account.view.AccountFragment.newInstance());
      }

    }

  }

  /**
   * CLEAR_TOP returns to an existing RootActivity instead of stacking another; a tabId of -1 makes
   * openTabFromIntent ignore the extra.
   */
  public static Intent createIntent(Context context,
                                    boolean excludedLoungeExtra, int tabId) {
    Intent intent = new Intent(context, RootActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(ACTIVE_TAB, tabId);
    intent.putExtra(EXCLUDED_LOUNGE_EXTRA, excludedLoungeExtra);
    return intent;
  }

  private void clearExcludedLoungeExtra() {
    if (getIntent().getExtras() != null) {
      getIntent().removeExtra(EXCLUDED_LOUNGE_EXTRA);
    }
  }


  /**
   * The my-card tab is not shown here: the presenter checks the profile first and answers with
   * showMyCard, showPromptDialog or showFeatureDialog.
   */
  private void selectTab(int id) {
    activeTab = id;
    if (id == R.id.action_mycard) {
      presenter.checkCardStatus();
    } else {
      showTab(id);
    }
  }

  /**
   * Returning true keeps the tapped item shown as selected.
   */
  private boolean onBottomNavItemSelected(MenuItem item) {
    selectTab(item.getItemId());
    return true;
  }

  private void setupTabs() {

  }

  /**
   * Both confirm handlers track the click, dismiss the dialog and open the card-edit URL in an
   * authenticated web view. The cancel handlers only track, since the dialog is already closing.
   */
  private void onExpiredCardConfirmed(boolean isNonVolatileSession, String accessToken, String subscriptionId, DialogInterface dialog, int which) {
    presenter.trackExpiredUpdateClicked(isNonVolatileSession);
    dialog.dismiss();
    openWebView(urlProvider.editCard(), accessToken, subscriptionId);
  }

  private void onExpiredCardCancelled(boolean isNonVolatileSession, DialogInterface dialog) {
    presenter.trackExpiredAlertClosed(isNonVolatileSession);
  }

  private void onUnverifiedCardConfirmed(boolean isNonVolatileSession, String accessToken, String subscriptionId, DialogInterface dialog, int which) {
    presenter.trackVerifyUpdateClicked(isNonVolatileSession);
    dialog.dismiss();
    openWebView(urlProvider.editCard(), accessToken, subscriptionId);
  }

  private void onUnverifiedCardCancelled(boolean isNonVolatileSession, DialogInterface dialog) {
    presenter.trackVerifyAlertClosed(isNonVolatileSession);
  }

  /**
   * Runs after the saved or default tab is shown, so a valid intent tab id overrides it; a missing
   * extra or -1 leaves the current tab.
   */
  private void openTabFromIntent() {
    Bundle extra = getIntent().getExtras();
    if (extra != null) {
      int tabId = extra.getInt(RootActivity.ACTIVE_TAB, -1);
      if (tabId != -1) {
        selectTab(tabId);
      }
    }
  }

  private void openWebView(String url, String accessToken, String subscriptionId) {
    AuthenticatedWebViewParams params = new AuthenticatedWebViewParams(url, accessToken,
        subscriptionId, null, true, null);

    Intent startIntent = AuthenticatedWebViewActivity.getStartIntent(this, params);

    startActivity(startIntent);
  }

  /**
   * A null fragment is only logged with its tag and nothing is replaced, so the previous tab's
   * fragment stays on screen.
   */
  private void showFragment(final String tag, @Nullable final Fragment fragment) {
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction()
          .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
          .replace(R.id.fragmentContainer, fragment, tag)
          .commit();
    } else {
      Logger.log(String.format("Fragment for %s is null", tag), null, "tabbed_activity");
    }
  }


  /**
   * Reuses a fragment already registered under the tag so its state survives; the fresh instance
   * the caller built is then left unused.
   */
  private void showOrReuseFragment(final String tag, @Nullable final Fragment freshFragment) {
    Fragment fragment = findFragmentByTag(tag);
    if (fragment == null) {
      showFragment(tag, freshFragment);
    } else {
      showFragment(tag, fragment);
    }
  }

  @Nullable
  private Fragment findFragmentByTag(final String tag) {
    return getSupportFragmentManager().findFragmentByTag(tag);

  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Injection has already happened inside super.onCreate, so presenter and the other @Inject
    // fields are usable from here on.
    super.onCreate(savedInstanceState);
    GeofenceObserverInstaller.installObserver(this);

    clearExcludedLoungeExtra();

    // The rating dialog needs the injected tracker, so it is built after super.onCreate; onDestroy
    // dismisses it.
    tabbedNavigator = new RatingDialog(this, tabNavigator);

    setContentView(R.layout.activity_tabbed_container);

    // Home is the default, and a saved bundle restores the tab id written in onSaveInstanceState.
    int initialTab = R.id.action_home;
    if (savedInstanceState != null) {
      initialTab = savedInstanceState.getInt(ACTIVE_TAB, initialTab);
    }

    // bottomNavigation must be assigned before showTab, which reads its menu.
    bottomNavigation = findViewById(R.id.bottom_navigation);
    bottomNavigation.setOnNavigationItemSelectedListener(this::onBottomNavItemSelected);
    setupTabs();

    // For the home tab this calls presenter.refreshUserCards() before attachRootView(this) runs
    // below.
    showTab(initialTab);

    presenter.attachRootView(this);

    openTabFromIntent();
  }


  @Override
  protected void onDestroy() {
    // Detaches the presenter so it stops calling into this activity, and dismisses the rating
    // dialog before the window goes away.
    presenter.detachView();
    tabbedNavigator.dismiss();
    super.onDestroy();
  }

  @Override
  protected void onResume() {

    super.onResume();
    // Syncs activeTab with whatever item the menu shows as selected, which showMyCard or
    // selectTabById may have changed without going through selectTab.
    activeTab = bottomNavigation.getSelectedItemId();
    presenter.onResume();

  }

  /**
   * Reports whether home is the active tab; RootPresenter.onResume reloads card details only when
   * this is true.
   */
  @Override
  public boolean detachView() {
    return activeTab == R.id.action_home;
  }

  @Override
  protected void onSaveInstanceState(final Bundle outState) {
    outState.putInt(ACTIVE_TAB, activeTab);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void showAlertDialog(final Destination dialogAction) {
    dialogAction.launch(this);
  }

  /**
   * Tracks the view first. The positive button tracks the click and opens the card editor, and
   * setCancelable(true) sends back presses and outside taps to the cancel listener, which only
   * tracks the close.
   */
  @Override
  public void showUnverifiedCardDialog(String accessToken, String subscriptionId, boolean isNonVolatileSession) {
    presenter.trackVerifyAlertViewed(isNonVolatileSession);
    new androidx.appcompat.app.AlertDialog.Builder(RootActivity.this)
        .setTitle(R.string.unverified_card_dialog_title)
        .setMessage(R.string.unverified_card_dialog_message)
        .setCancelable(true)
        .setPositiveButton(R.string.unverified_card_dialog_button,
            (dialog, which) -> onUnverifiedCardConfirmed(isNonVolatileSession, accessToken, subscriptionId, dialog, which))
        .setOnCancelListener(dialog -> onUnverifiedCardCancelled(isNonVolatileSession, dialog))
        .create()
        .show();
  }

  /**
   * Same flow as the unverified dialog, but with the expired-card texts and tracking calls.
   */
  @Override
  public void showExpiredCardDialog(String accessToken, String subscriptionId, boolean isNonVolatileSession) {
    presenter.trackExpiredAlertViewed(isNonVolatileSession);
    new androidx.appcompat.app.AlertDialog.Builder(RootActivity.this)
        .setTitle(R.string.expired_card_dialog_title)
        .setMessage(R.string.expired_card_dialog_message)
        .setCancelable(true)
        .setPositiveButton(R.string.expired_card_dialog_button,
            (dialog, which) -> onExpiredCardConfirmed(isNonVolatileSession, accessToken, subscriptionId, dialog, which))
        .setOnCancelListener(dialog -> onExpiredCardCancelled(isNonVolatileSession,dialog))
        .create()
        .show();
  }

  /**
   * Shows the rating dialog created in onCreate with the presenter's data.
   */
  @Override
  public void trackEvent(RateDialogData rateData) {
    tabbedNavigator.show(rateData);
  }

  @Override
  public void showPromptDialog() {
    Destination.expiredDmcTakeover().launch(this);
  }

  @Override
  public void showMyCardTab() {
    // Reveals the my-card item; setMyCardTabVisible can hide it again.
    bottomNavigation.getMenu().findItem(R.id.action_mycard).setVisible(true);
  }

  @Override
  public void showFeatureDialog() {
    AdmcTakeoverRouter.createAdmcTakeoverStep(false).launch(this);
  }

  /**
   * Checks the item without changing activeTab or the fragment shown.
   */
  public void selectTabById(Integer id) {
    bottomNavigation.getMenu().findItem(id).setChecked(true);
  }

  /**
   * Reuses an existing my-card fragment under the tag if there is one, then marks the my-card item
   * checked.
   */
  @Override
  public void showMyCard() {
    showOrReuseFragment("fragment_my_card",
                DmcFragment.newInstance(DmcFragment.HeaderMode.STATIC));
    bottomNavigation.getMenu().findItem(R.id.action_mycard).setChecked(true);
  }

  public static Intent createIntent(Context context, boolean isLoungeExcluded) {
    return createIntent(context, isLoungeExcluded, -1);
  }

  public static Intent createIntent(Context context) {
    return createIntent(context, false);
  }

  /**
   * Touches the menu only when the visibility actually changes.
   */
  public void setMyCardTabVisible(boolean isVisible) {

    MenuItem menuItem = bottomNavigation.getMenu().findItem(R.id.action_mycard);
    if (menuItem.isVisible()!=isVisible) {
      menuItem.setVisible(isVisible);
    }
  }
}
