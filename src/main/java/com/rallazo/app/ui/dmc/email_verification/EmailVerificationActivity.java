/*
 * Hosts the email verification fragment inside a generic fragment container layout and decides
 * where the toolbar Up button leads. On first creation it adds the fragment under a fixed tag and
 * passes it the result of DeviceUtils.shouldNavigateHome. Pressing Up repeats that same check,
 * then either opens the home screen through AppNavigator or finishes the activity.
 */
package com.rallazo.app.ui.dmc.email_verification;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.rallazo.app.ui.DeviceUtils;
import app.ui2.BaseActivity;
import com.rallazo.app.ui.navigation.AppNavigator;
import com.rallazo3.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmailVerificationActivity extends BaseActivity {

    private HashMap _$_findViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer,
                    EmailVerificationFragment.Companion.newInstance(DeviceUtils.shouldNavigateHome(this)),
                    "EmailVerificationFragmentTag")
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // android.R.id.home is the toolbar Up arrow; returning true consumes it so the base class
        // does not handle it too.
        if (item.getItemId() == android.R.id.home) {
            navigateHomeOrFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void navigateHomeOrFinish() {
        // This is the same check that was passed to the fragment in onCreate.
        if (DeviceUtils.shouldNavigateHome(this)) {
            AppNavigator.getInstance().navigateHome(this);
        } else {
            finish();
        }
    }

    // Caches views looked up by id.
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup; a null entry, including a stored null, triggers
        // a new findViewById.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
