/*
 * Shows a settings notice in a single fragment container and checks the camera permission each
 * time the activity resumes. Once the permission is granted, it starts card scanning and finishes
 * itself. The static launcher builds the intent that opens this screen, and back presses also
 * notify the app navigator after the default handling.
 */
package com.rallazo.app.ui.camera_settings_notice.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rallazo.app.ui.admc_card_scanning.view.CardScanningActivity;
import com.rallazo.app.ui.navigation.AppNavigator;
import com.rallazo3.R;

/**
 * Hosts the camera settings notice and continues to card scanning once the camera permission is granted.
 */
public final class CameraSettingsNoticeActivity extends AppCompatActivity {

    /**
     * Single shared launcher; its private constructor means callers must go through this instance
     * to build intents.
     */
    public static final Launcher launcher = new Launcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // Add the fragment only on a fresh start. After recreation the fragment manager restores
        // the existing one, so adding it again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, new CameraSettingsFragment(), "CameraSettingsFragment")
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checking on every resume, not only on creation, lets the screen move on as soon as it is
        // shown again with the permission granted.
        checkPermissionAndProceed();
    }

    private void checkPermissionAndProceed() {
        boolean isCameraPermissionGranted = isCameraPermissionGranted();

        if (isCameraPermissionGranted) {
            openCardScanning();
        }
    }

    private boolean isCameraPermissionGranted()  {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void openCardScanning() {
        startActivity(CardScanningActivity.Companion.createIntent(this));
        // Finishing right after starting scanning removes the notice, so going back from scanning
        // does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the default back handling, so the navigator is told even though this activity
        // may already be finishing.
        AppNavigator.getInstance().onBackNavigation(this);
    }

    public static final class Launcher {
        private Launcher() {

        }


        /**
         * Creates an intent that starts CameraSettingsNoticeActivity.
         *
         * @param context Context object the intent is created for.
         */
        public Intent createIntent(Context context) {
            return new Intent(context, CameraSettingsNoticeActivity.class);
        }

    }
}
