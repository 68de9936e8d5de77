/*
 * Hosts DmcFragment and passes along the header mode chosen by whoever called createIntent.
 */
package com.rallazo.app.ui.dmc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rallazo3.R;

public class DMCActivity extends DmcBaseActivity {

  public static Intent createIntent(Context context, DmcFragment.HeaderMode headerMode) {
    Intent intent = new Intent(context, DMCActivity.class);
    intent.putExtra("EXTRA_LOUNGE_NAME", headerMode);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    // Set before super.onCreate so the theme applies to the views built afterwards.
    setTheme(R.style.Theme_Consolidation);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);
    // On recreation the fragment manager restores the fragment, so the fragment is added only on a
    // fresh start.
    if (savedInstanceState == null && getIntent() != null) {
      DmcFragment.HeaderMode headerMode =
          (DmcFragment.HeaderMode) getIntent().getSerializableExtra("EXTRA_LOUNGE_NAME");
      // An intent without a header mode, such as one not built by createIntent, falls back to
      // COLLAPSING.
      if (headerMode == null) {
        headerMode = DmcFragment.HeaderMode.COLLAPSING;
      }
      DmcFragment dmcFragment = DmcFragment.newInstance(headerMode);
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragmentContainer, dmcFragment)
          .commit();
    }
  }
}
