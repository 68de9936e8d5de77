/*
 * Opens the offer-categories screen for one airport and an optional terminal. The ids travel as
 * Intent extras and are then handed to the fragment as arguments.
 */
package com.rallazo.app.ui.offer_categories_list.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui2.BaseActivity;
import com.rallazo.domain.model.Airport2;
import com.rallazo.domain.model.Terminal;
import com.rallazo3.R;

public class OfferCategoriesListActivity extends BaseActivity {

    public static Intent createIntent(Context context, Airport2 airport, Terminal terminal) {
        Intent intent = new Intent(context, OfferCategoriesListActivity.class);
        intent.putExtra("key_airport_id", airport.getId());

        // With no terminal the extra is left out, so getString in createFragment returns null for
        // it.
        if (terminal != null) {
            intent.putExtra("key_terminal_id", terminal.getId());
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // Added only on first creation, because after recreation the fragment manager restores the
        // existing fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, createFragment()).commit();
        }
    }

    private Fragment createFragment() {
        Bundle b = getIntent().getExtras();
        assert b != null;
        String airportId = b.getString("key_airport_id");
        // This is null when createIntent got no terminal, and it is passed on unchanged.
        String terminalId = b.getString("key_terminal_id");
        assert airportId != null;
        return OfferCategoriesListFragment.newInstance(airportId, terminalId);
    }
}
