/*
 * Hosts the offer details screen. Callers build its intent with the offer id, outlet id, offer
 * type and port location. On first creation the activity reads those extras back and places an
 * OfferDetailsFragment in its fragment container.
 */
package com.rallazo.app.ui.offer_details.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.booking.OfferOutlet;

import com.rallazo3.R;

import offer.details.OfferDetailsFragment;

public class OfferDetailsActivity extends HiltOfferDetailsActivity {

    private static final String KEY_OFFER_ID = "key_offer_id";
    private static final String KEY_OUTLET_ID = "key_outlet_id";
    private static final String KEY_OFFER_TYPE = "key_offer_type";
    public static final String KEY_PORT_LOCATION_ID = "KEY_PORT_LOCATION_ID";

    /**
     * Stores the four values under the keys that createFragment reads back. A null offerType or
     * portLocationId is still stored, but it later makes createFragment return null.
     */
    public static Intent createIntent(Context context, int offerId, int outletId, String offerType, String portLocationId) {
        Intent intent = new Intent(context, OfferDetailsActivity.class);
        intent.putExtra(KEY_OFFER_ID, offerId);
        intent.putExtra(KEY_OUTLET_ID, outletId);
        intent.putExtra(KEY_OFFER_TYPE, offerType);
        intent.putExtra(KEY_PORT_LOCATION_ID, portLocationId);
        return intent;
    }

    public static Intent createIntentFromParams(Context context, OfferOutlet offerOutlet, String portLocationId) {
        return createIntent(context, offerOutlet.getOfferId(), offerOutlet.getOutletId(), offerOutlet.getOfferType(), portLocationId);
    }

    private Fragment createFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            // Integer.MIN_VALUE marks a missing id, so a real id equal to it is treated as absent.
            int offerId = intent.getIntExtra(KEY_OFFER_ID, Integer.MIN_VALUE);
            int outletId = intent.getIntExtra(KEY_OUTLET_ID, Integer.MIN_VALUE);
            String offerType = intent.getStringExtra(KEY_OFFER_TYPE);
            String portLocationId = intent.getStringExtra(KEY_PORT_LOCATION_ID);
            // All four values are required. For example, offerId 5 and outletId 7 with no port
            // location give null, and onCreate then leaves the container empty.
            if (offerId != Integer.MIN_VALUE && outletId != Integer.MIN_VALUE && offerType != null && portLocationId != null) {
                return OfferDetailsFragment.newInstance(offerId, outletId, offerType, portLocationId);
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // After recreation the fragment manager restores the fragment it already holds. Adding one
        // only on first creation avoids placing a second copy in the container.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit();
            }
        }
    }
}
