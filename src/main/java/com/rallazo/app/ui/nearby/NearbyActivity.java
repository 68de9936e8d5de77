/*
 * Hosts a NearbyFragment in the shared fragment-container layout and builds the Intent that opens
 * this activity. findViewCached remembers the result of findViewById for each id in a map that is
 * created on first use.
 */
package com.rallazo.app.ui.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui2.BaseActivity;
import com.rallazo3.R;

import java.util.HashMap;

public final class NearbyActivity extends BaseActivity {

    public static final NearbyActivity.Companion companion = new NearbyActivity.Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up.
        this.setTheme(R.style.Theme_Consolidation);
        this.setContentView(R.layout.activity_fragment_container);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing NearbyFragment, and adding another would put two in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragmentContainer, new NearbyFragment());
            transaction.commit();
        }

    }

    public static final Intent newIntent(Context context) {
        return companion.createIntent(context);
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id whose lookup returned null is stored as null, so get misses again and findViewById
        // runs on the next call too.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    private HashMap viewCache;

    public static final class Companion {
        public final Intent createIntent(Context context) {
            return new Intent(context, NearbyActivity.class);
        }

        /**
         * The constructor is private, so the static companion field is the only instance.
         */
        private Companion() {
        }
    }
}
