/*
 * Hosts the lounge list screen. A caller builds a launch Intent carrying LoungeListViewModel.Args
 * under "key_args". On first creation the activity reads those Args back and places a
 * LoungeListFragment built from them in the fragment container. Its dependencies are injected by
 * LoungeListBaseActivity.
 */
package com.rallazo.feature.inventory.presentation.loungelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.inventory.navigation.LayoutIds;
import app.inventory.navigation.ViewIds;

public class LoungeListActivity extends LoungeListBaseActivity {

    public static Intent createLaunchIntent(Context context, LoungeListViewModel.Args args) {
        Intent intent = new Intent(context, LoungeListActivity.class);
        // A null args leaves the extra out, so createArgsFragment later returns null and no
        // fragment is added.
        if (args != null) {
            intent.putExtra("key_args", args);
        }
        return intent;
    }

    private Fragment createArgsFragment() {
        Intent launchIntent = getIntent();
        if (launchIntent != null) {
            LoungeListViewModel.Args args = launchIntent.getParcelableExtra("key_args");
            if (args != null) {
                return LoungeListFragment.newInstance(args);
            }
        }
        // Reached when there is no Intent or no Args extra; onCreate then leaves the container
        // empty.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.loungeList);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, and skipping here keeps that restored instance instead of replacing it with a
        // new one.
        if (savedInstanceState == null) {
            final Fragment argsFragment = createArgsFragment();
            if (argsFragment != null) {
                // commitNow applies the replace synchronously, so the fragment is attached before
                // onCreate returns.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.fragmentContainer, argsFragment)
                        .commitNow();
            }
        }
    }
}
