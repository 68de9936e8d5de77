/*
 * Hosts ConfirmCredentialsFragment in a plain container layout. The fragment is added only on
 * first creation, because after recreation the fragment manager restores it. Back presses are
 * ignored, so the fragment is the only way to leave the screen.
 */
package com.rallazo.app.ui.biometrics.confirm_credentials;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui2.BaseActivity;
import com.rallazo3.R;

public class ConfirmCredentialsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new ConfirmCredentialsFragment()).commit();
        }
    }

    /**
     * Left empty so the system back action cannot dismiss the credentials prompt.
     */
    @Override
    public void onBackPressed() {
    }

    public static Intent createIntent(Context c) {
        return new Intent(c, ConfirmCredentialsActivity.class);
    }
}
