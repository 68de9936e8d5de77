/*
 * Hosts a LoungeInventoryFragment for one lounge. createIntent stores the required code under
 * "key_lounge_code", and onCreate reads it back. onCreate throws a NullPointerException with a
 * message when the extras or the code are missing, then adds the fragment on first creation only.
 */
package com.rallazo.app.ui.lounge_details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rallazo3.R;

import app.inventory.ui.LoungeInventoryFragment;

import java.util.Objects;

/**
 * Activity class for viewing the details of a Lounge.
 */
public class LoungeDetailsActivity extends LoungeDetailsBaseActivity {
    public static Intent createIntent(Context context, String loungeCode) {
        Intent intent = new Intent(context, LoungeDetailsActivity.class);
        // A null code throws here at the caller, instead of later inside onCreate.
        intent.putExtra("key_lounge_code", Objects.requireNonNull(loungeCode));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before setContentView, so a badly started activity fails before any
        // layout is built.
        Bundle extras = Objects.requireNonNull(getIntent().getExtras(), "Activity should be started with extras");
        String loungeCode = Objects.requireNonNull(
                extras.getString("key_lounge_code"),
                "Activity should be started with lounge code");
        setContentView(R.layout.activity_fragment_container);
        // After recreation the fragment manager restores the existing fragment, so it is not added
        // again.
        if (savedInstanceState == null) {
            LoungeInventoryFragment fragment = LoungeInventoryFragment.newInstance(loungeCode);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, "LoungeDetails")
                    .commit();
        }
    }
}
