package com.rallazo.app.ui.account.view;

import android.os.Bundle;

import com.rallazo3.R;

/**
 * Hosts the account screen on its own, outside the main tabs.
 */
public class AccountActivity extends HiltAccountActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, AccountFragment.newInstance())
                    .commit();
        }
    }
}
