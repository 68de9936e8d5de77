/*
 * Hosts a single ProfileDetailsFragment in the shared fragment container layout, relying on its
 * injectable base for dependencies.
 */
package com.rallazo.app.ui.profile_details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rallazo3.R;

public class ProfileDetailsActivity extends InjectableProfileDetailsActivity {

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);

    // Only on a fresh start, because after recreation the fragment manager restores the existing
    // fragment and adding another would stack a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragmentContainer, new ProfileDetailsFragment(), "profiledetailsfragment")
          .commit();
    }
  }

  public static Intent createIntent(final Context context) {
    return new Intent(context, ProfileDetailsActivity.class);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
