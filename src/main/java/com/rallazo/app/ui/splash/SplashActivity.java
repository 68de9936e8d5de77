/*
 * Activity that shows SplashFragment in a container layout. An intent extra decides whether the
 * fragment enables navigation change, and the two static builders set that extra to true or false.
 */
package com.rallazo.app.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rallazo3.R;

public class SplashActivity extends HiltSplashActivity {

    private static final String KEY_ENABLE_NAVIGATION_CHANGE = "key_enable_navigation_change";

    public static Intent createIntentWithNavigationChange(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(KEY_ENABLE_NAVIGATION_CHANGE, true);
        return intent;
    }

    public static Intent createIntentWithoutNavigationChange(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(KEY_ENABLE_NAVIGATION_CHANGE, false);
        return intent;
    }

    private SplashFragment createFragment() {
        // A missing extra defaults to true, so an intent built without either helper behaves like
        // createIntentWithNavigationChange.
        return SplashFragment.newInstance(getIntent().getBooleanExtra(KEY_ENABLE_NAVIGATION_CHANGE, true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the transaction so that R.id.fragmentContainer exists.
        setContentView(R.layout.activity_fragment_container);

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, createFragment())
                    .commit();
        }
    }
}
