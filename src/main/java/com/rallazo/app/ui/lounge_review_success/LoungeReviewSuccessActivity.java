/*
 * Hosts the lounge review fragment in a single container, built from an intent whose extras carry
 * a lounge id and a positive-review flag. Companion.newIntent writes those extras and onCreate
 * reads them back, so the screen should be started through newIntent.
 */
package com.rallazo.app.ui.lounge_review_success;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui2.BaseActivity;
import com.rallazo3.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoungeReviewSuccessActivity extends BaseActivity {

    private HashMap _$_findViewCache;
    public static final Companion Companion = new Companion(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing intent, missing extras or missing lounge id all fail fast with the same
            // exception, while an absent positive flag just defaults to false.
            if (intent == null || intent.getExtras() == null) {
                throw new IllegalStateException("Start class with it's calling intent");
            } else if (getIntent().getStringExtra("EXTRA_LOUNGE_ID") != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, LoungeReviewFragment.Companion.newInstance(getIntent().getStringExtra("EXTRA_LOUNGE_ID"), getIntent().getBooleanExtra("EXTRA_POSITIVE_REVIEW", false))).commit();
            } else {
                throw new IllegalStateException("Start class with it's calling intent");
            }
        }
    }

    /**
     * super is not called, so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Memoizes views by id; a null lookup result is also stored, but since get then returns null,
     * that id is looked up again on every call.
     */
    public View findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * These extra keys must match the ones onCreate reads.
         */
        public final Intent newIntent(Context context, String loungeId, boolean positiveReview) {
            Intent intent = new Intent(context, LoungeReviewSuccessActivity.class);
            intent.putExtra("EXTRA_LOUNGE_ID", loungeId);
            intent.putExtra("EXTRA_POSITIVE_REVIEW", positiveReview);
            return intent;
        }
    }
}
