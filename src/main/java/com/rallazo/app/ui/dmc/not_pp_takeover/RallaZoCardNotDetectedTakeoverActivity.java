/*
 * Shows the NotPpCardTakeoverFragment takeover screen inside the fragment container layout and
 * lets that fragment react to Back before the activity's normal back handling. The fragment is
 * added under the tag "NotPpCardTakeoverFragment", and onBackPressed finds it by that same tag, so
 * the two strings must stay equal. Callers build the launch Intent with Companion.createIntent.
 */
package com.rallazo.app.ui.dmc.not_pp_takeover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui2.BaseActivity;
import com.rallazo.app.ui.takeover.TakeoverFragment;
import com.rallazo3.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RallaZoCardNotDetectedTakeoverActivity extends BaseActivity {

    private HashMap _$_findViewCache;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer,
                    (Fragment) new NotPpCardTakeoverFragment(),
                    "NotPpCardTakeoverFragment").commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The lookup is null if the fragment isn't attached, and the cast requires the tagged
        // fragment to be a TakeoverFragment.
        TakeoverFragment takeoverFragment =
                (TakeoverFragment) getSupportFragmentManager().findFragmentByTag("NotPpCardTakeoverFragment");
        if (takeoverFragment != null) {
            takeoverFragment.onBackPressed();
        }
        // Default back handling always runs afterwards, so the fragment's hook cannot stop the
        // activity from going back.
        super.onBackPressed();
    }

    // Caches views looked up by id.
    public View _$_findCachedViewById(int i) {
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

        /**
         * Rejects a null context, then returns an explicit Intent for this activity with no
         * extras.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, RallaZoCardNotDetectedTakeoverActivity.class);
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
