/*
 * Opens a screen that shows one general-information page. createIntent packs the page and an
 * optional analytics event into intent extras. onCreate inflates the layout, hands the page to the
 * first fragment in the fragment manager, then tracks the event. The extra keys written in
 * createIntent must match the ones read back in getPage and trackLaunchEvent.
 */
package com.rallazo.app.ui.general_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.rallazo.app.analytics.events.ParcelableAnalyticsEvent;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo3.R;

public class GeneralInformationActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_general_information);
    bindPageToFragment();
    trackLaunchEvent();
  }

  private void bindPageToFragment() {
    // The fragment must already exist as the manager's first fragment once setContentView returns,
    // so the layout has to declare it; a fragment of another type fails the cast with a
    // ClassCastException.
    GeneralInformationFragment fragment =
        (GeneralInformationFragment) getSupportFragmentManager().getFragments().get(0);
    fragment.setPage(getPage());
  }

  private void trackLaunchEvent() {
    ParcelableAnalyticsEvent launchEvent = getIntent().getParcelableExtra("ANALYTICS_EVENT_ID");
    // When createIntent was given no event, the extra is null and nothing is tracked, so launch
    // tracking is optional.
    if (launchEvent != null) {
      Analytics.track(launchEvent);
    }
  }

  public static Intent createIntent(
      Context context,
      GeneralInformationPage generalInformationPage,
      ParcelableAnalyticsEvent launchEvent) {
    Intent intent = new Intent(context, GeneralInformationActivity.class);
    intent.putExtra("PAGE_EXTRA_ID", generalInformationPage);
    intent.putExtra("ANALYTICS_EVENT_ID", launchEvent);
    return intent;
  }

  private GeneralInformationPage getPage() {
    return getIntent().getParcelableExtra("PAGE_EXTRA_ID");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow closes this activity directly, and every other item goes to the
      // superclass.
      case android.R.id.home:
        this.finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
