/*
 * Hosts the marketing-preferences screen and chooses its content by brand. For Brand.PP it builds
 * a MarketingPreferencesView with the injected LoginPresenter and a flow number. For other brands
 * it shows CommunicationPreferencesFragment in a fragment container. The boolean login extra, set
 * by the two intent factories, picks both the flow and the screen name that is tracked.
 */
package com.rallazo.app.ui.marketing_preferences.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.rallazo.app.AppConfig;
import com.rallazo3.R;

import analytics.EventTracker;
import analytics.ScreenName;
import app.config4.Brand;
import app.login2.LoginPresenter;

import javax.inject.Inject;

public class MarketingPreferencesActivity extends HiltMarketingPreferencesActivity {

  @Inject
  LoginPresenter presenter;
  @Inject
  EventTracker analytics;

  /**
   * 1 means the PP login flow and 2 the PP account flow; the value stays 0 for other brands.
   */
  private int flow;

  public static Intent createIntent(Context from) {
    Intent intent = new Intent(from, MarketingPreferencesActivity.class);
    intent.putExtra("login", false);
    return intent;
  }

  public static Intent createLoginIntent(Context from) {
    Intent intent = new Intent(from, MarketingPreferencesActivity.class);
    intent.putExtra("login", true);
    return intent;
  }

  @Override
  public void onBackPressed() {
    // For PP, back is ignored during the login flow: flow 1 fails both tests, so nothing happens.
    // Flow 2 and every other brand go back normally.
    if (flow == 2 || AppConfig.BRAND != Brand.PP) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (AppConfig.BRAND == Brand.PP) {
      if (getIntent() != null && getIntent().getBooleanExtra("login", false)) {
        flow = 1;
        analytics.track(ScreenName.LOGIN_MARKETING_PREFERENCES.getScreen());
      } else {
        flow = 2;
        analytics.track(ScreenName.ACCOUNT_MARKETING_PREFERENCES.getScreen());
      }
      setContentView(
          new MarketingPreferencesView(this, flow, presenter));
    } else {
      setTheme(R.style.Theme_Consolidation);
      setContentView(R.layout.activity_fragment_container);
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragmentContainer, new CommunicationPreferencesFragment(), "Communication preferences").commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == android.R.id.home) {
      // The home button closes this activity directly instead of passing the item on.
      finish();

      return true;
    }

    return super.onOptionsItemSelected(item);
  }
}
