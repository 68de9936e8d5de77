/*
 * Hosts the lounge list screen in a single fragment container. The static builders pack a
 * LoungeListArgs parcelable into the launching Intent under "key_args". onCreate reads that extra
 * back and adds the fragment built by LoungeListFragmentFactory. The fragment reads its own
 * arguments under the same key string.
 */
package com.rallazo.app.ui.lounge_list.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui2.BaseActivity;
import com.rallazo.app.ui.lounge_list.viewmodel.LoungeListViewModel;
import com.rallazo.domain.model.AirportTerminalPair;
import com.rallazo3.R;

public class LoungeListActivity extends BaseActivity {

    /**
     * Converts the airport and terminal pair into list arguments through LoungeListArgs.from, then
     * reuses the common intent builder.
     */
    public static Intent startLoungeListForTerminal(Context context, AirportTerminalPair airportTerminalPair) {
        LoungeListViewModel.LoungeListArgs passedArgs = LoungeListViewModel.LoungeListArgs.from(airportTerminalPair);
        return newIntentWithArgs(context, passedArgs);
    }

    /**
     * With null args the extra is left out, so onCreate finds nothing to show and adds no
     * fragment, leaving an empty container.
     */
    public static Intent newIntentWithArgs(Context context, LoungeListViewModel.LoungeListArgs passedArgs) {
        Intent intent = new Intent(context, LoungeListActivity.class);
        if (passedArgs != null) {
            intent.putExtra("key_args", passedArgs);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // On recreation the fragment is restored by the fragment manager.
        if (savedInstanceState == null) {
            Fragment fragment = getFragmentFromIntent();
            // Null when the intent carries no "key_args" extra; nothing is added in that case.
            if (fragment != null) {
                // commitAllowingStateLoss lets the add go through even if the activity state has
                // already been saved, at the cost of this transaction not being part of that saved
                // state.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragmentContainer, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    private Fragment getFragmentFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one written in newIntentWithArgs.
            LoungeListViewModel.LoungeListArgs passedArgs = intent.getParcelableExtra("key_args");
            if (passedArgs != null) {
                return LoungeListFragmentFactory.newInstance(passedArgs);
            }
        }
        return null;
    }
}
