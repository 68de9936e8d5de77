/*
 * Shows an interstitial screen before pre-booking a lounge, with the lounge name and code passed
 * in as intent extras. Pressing Continue starts the pre-book navigation and closes the screen, and
 * the toolbar close icon just closes it. Both exits send an analytics event carrying the name, the
 * code and a label. A breadcrumb is tracked when the screen is created. The injected navigator is
 * handed to the navigation on Continue.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.analytics.events.BreadCrumbEvent;
import com.rallazo.app.analytics.events.PreBookTransitionEvent;
import com.rallazo.app.navigation.Navigator;
import app.ui2.BaseActivity;
import com.rallazo.app.ui.navigation.PreBookNavigation;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo3.R;

import javax.inject.Inject;

public class PreBookTransitionActivity extends BaseActivity {
  public static final String KEY_LOUNGE_NAME = "key_lounge_name";
  public static final String KEY_LOUNGE_CODE = "key_lounge_code";

  @BindView(R.id.pre_book_transition_continue)
  protected Button buttonTransition;
  @BindView(R.id.toolbar)
  protected Toolbar toolbar;
  @Inject
  Navigator navigator;

  /**
   * Starting the screen through this intent stores both extras under the keys the getters read;
   * either value may be null.
   */
  public static Intent createIntent(final Context context, final String loungeName, final String loungeCode) {
    final Intent intent = new Intent(context, PreBookTransitionActivity.class);
    intent.putExtra(KEY_LOUNGE_NAME, loungeName);
    intent.putExtra(KEY_LOUNGE_CODE, loungeCode);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pre_book_transition_page);
    // Binding must follow setContentView because the bound views are looked up in the inflated
    // layout, and the toolbar setup and click listener below depend on them.
    ButterKnife.bind(this);
    setupToolbar();
    buttonTransition.setOnClickListener((View.OnClickListener) this::onContinueClicked);
    Analytics.track(BreadCrumbEvent.PREBOOK_TRANSITION);
  }

  private void onContinueClicked(final View view) {
    // Navigation starts before finish, so the next screen is launched while this activity is still
    // alive.
    PreBookNavigation.create(getLoungeName(), getLoungeCode(), navigator).navigate(this);
    trackEvent("Transition_Continue");
    finish();
  }

  private void trackEvent(final String label) {
      Analytics.track(new PreBookTransitionEvent(getLoungeName(), getLoungeCode(), label));
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      // The home slot shows a close icon instead of an arrow, and its click arrives in
      // onOptionsItemSelected as android.R.id.home.
      actionBar.setHomeAsUpIndicator(R.drawable.close);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      // finish only schedules closing, so this event can still read the extras from the intent.
      trackEvent("Transition_Close");
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Returns null when the intent has no extras or no value under the key, and the callers pass the
   * result on unchanged.
   */
  private String getLoungeName() {
    final Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      return bundle.getString(KEY_LOUNGE_NAME);
    }
    return null;
  }

  private String getLoungeCode() {
    final Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      return bundle.getString(KEY_LOUNGE_CODE);
    }
    return null;
  }
}
