/*
 * Opens the airport guide screen for one airport. createIntent stores the airport's id in the
 * launch intent, and onCreate places a fragment built from that id into the container layout.
 * getAirportFragment reads the id back from the intent extras, so the activity has to be started
 * with an intent from createIntent.
 */
package com.rallazo.app.ui.airport_guide.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui2.BaseActivity;
import com.rallazo.domain.model.Airport;
import com.rallazo3.R;

public class AirportGuideActivity extends BaseActivity {
    private static final String KEY_AIRPORT_ID = "key_airport_id";

    /**
     * Only the id is passed, so the fragment receives a plain String rather than the Airport
     * object.
     */
    public static Intent createIntent(Context context, Airport airport) {
        Intent intent = new Intent(context, AirportGuideActivity.class);
        intent.putExtra(KEY_AIRPORT_ID, airport.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again here would stack a second copy.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, getAirportFragment())
                    .commit();
        }
    }

    private Fragment getAirportFragment() {
        Bundle extras = getIntent().getExtras();
        assert extras != null; // Expects bundle to be provided through createIntent

        String airportId = extras.getString(KEY_AIRPORT_ID);
        return AirportGuideFragment.newInstance(airportId);
    }
}
