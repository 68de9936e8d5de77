package com.rallazo.app.ui.confirm_credentials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rallazo3.R;

public class ConfirmCredentialsActivity extends ConfirmCredentialsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new ConfirmCredentialsFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * A method to create the Intent to launch the activity
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ConfirmCredentialsActivity.class);
    }

}
