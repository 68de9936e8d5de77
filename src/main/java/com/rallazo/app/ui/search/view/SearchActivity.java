/*
 * Hosts the search screen: it inflates a layout holding a fragment container and, on a fresh start
 * only, places the fragment built by createSearchFragment into it.
 */
package com.rallazo.app.ui.search.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rallazo3.R;

public class SearchActivity extends SearchActivityBase {

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // A saved state means the activity is being recreated and the fragment manager restores
        // the existing fragment, so adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = SearchFragmentFactoryKt.createSearchFragment(transaction);
            transaction.replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
