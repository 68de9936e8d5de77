/*
 * Hosts the terminal details screen in a single fragment container, built from the airport and
 * terminal ids carried in the launching intent.
 */
package com.rallazo.app.ui.terminal_details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui2.BaseActivity;
import com.rallazo.app.ui.fragments.TerminalDetailsFragmentFactory;
import com.rallazo3.R;

public class TerminalDetailsActivity extends BaseActivity {



    /**
     * The airport id is required for anything to be shown, while the terminal id may be null.
     */
    public static Intent newIntent(Context context,String airportId, String terminalId) {
        Intent intent = new Intent(context, TerminalDetailsActivity.class);
        intent.putExtra("key_airport_id", airportId);
        intent.putExtra("key_terminal_id", terminalId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids stacking a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer,fragment).commit();
            }
        }
    }

    private Fragment createFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            String terminalId = intent.getStringExtra("key_terminal_id");
            String airportId = intent.getStringExtra("key_airport_id");
            // Without an airport id no fragment is added and the container stays empty.
            if (airportId != null) {
                return TerminalDetailsFragmentFactory.create(airportId,terminalId);
            }
        }
       return null;
    }
}
