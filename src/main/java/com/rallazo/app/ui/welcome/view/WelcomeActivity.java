/*
 * Shows the welcome flow by hosting a WelcomeFragment in the fragment container layout and routing
 * the back button through it. onCreate adds the fragment only on a fresh start; after recreation
 * the fragment manager restores it under the same tag, which onBackPressed looks up. start hands
 * launching to a shared ContextCallback.
 */
package com.rallazo.app.ui.welcome.view;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.rallazo3.R;

public class WelcomeActivity extends WelcomeActivityBase {

    private static final ContextCallback launcher = new WelcomeLauncher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // Skipped on recreation so that a second fragment is not stacked on the restored one.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, WelcomeFragment.Companion.create(), "WelcomeFragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        final FragmentManager manager = getSupportFragmentManager();
        final WelcomeFragment fragment = (WelcomeFragment) manager.findFragmentByTag("WelcomeFragment");
        // If no fragment carries the tag, the back press is ignored entirely.
        if (fragment != null) {
            final boolean handled = fragment.onBackPressed();
            if (!handled) {
                super.onBackPressed();
            }
        }
    }

    public static void start(Context context) {
        launcher.invoke(context);
    }
}
