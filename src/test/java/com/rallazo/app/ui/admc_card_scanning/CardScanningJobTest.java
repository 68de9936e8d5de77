/*
 * Opens card scanning over a signed-in home screen, scripts the camera permission answer and the
 * camera's result, then checks which screen follows. A readable card photo leads to the edit form
 * filled from it, a refused permission to the settings notice, and another card's photo to the
 * not-detected takeover, whose try-again reopens the camera.
 */
package com.rallazo.app.ui.admc_card_scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.admc_card_scanning.view.CardScanningActivity;
import com.rallazo.app.ui.camera_settings_notice.view.CameraSettingsNoticeActivity;
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsActivity;
import com.rallazo.app.ui.dmc.not_pp_takeover.RallaZoCardNotDetectedTakeoverActivity;
import com.rallazo.app.ui.root.view.RootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Card scanning, opened as the camera settings notice opens it; the camera answers with a photo from src/test/resources/camera. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CardScanningJobTest extends WithStandInApi {

    /**
     * Starts the scanning screen directly through its createIntent, on top of the home screen
     * signedInAtHome reached, so each test answers the permission first.
     */
    private static AppDriver scanning() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.start(CardScanningActivity.Companion.createIntent(app.top()));
        return app;
    }

    @Test
    public void aScannedCardFillsInEditCardDetails() throws Exception {
        AppDriver app = scanning();
        // The camera answer names an image file by a path relative to the project directory.
        app.steps("permission:yes;camera:src/test/resources/camera/card.png");
        assertEquals(EditCardDetailsActivity.class, app.top().getClass());
        assertEquals("ALICE ARCHER", text(app, "editText_dmc_name"));
        assertEquals("7002 1003 0020 0301", text(app, "editText_dmc_number"));
        assertEquals("09/31", text(app, "editText_dmc_expiry_date"));
    }

    @Test
    public void cameraRefusedShowsTheSettingsNotice() throws Exception {
        AppDriver app = scanning();
        app.steps("permission:no");
        assertEquals(CameraSettingsNoticeActivity.class, app.top().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("Open settings"));
    }

    @Test
    public void anotherCardIsNotDetectedTryAgainOpensTheCameraAndClosingItLeaves() throws Exception {
        AppDriver app = scanning();
        app.steps("permission:yes;camera:src/test/resources/camera/other-card.png");
        assertEquals(RallaZoCardNotDetectedTakeoverActivity.class, app.top().getClass());
        app.steps("Try again");
        assertEquals(CardScanningActivity.class, app.top().getClass());
        // Cancelling the reopened camera closes scanning and leaves the root screen that was
        // underneath.
        app.steps("camera:cancel");
        assertEquals(RootActivity.class, app.top().getClass());
    }

    /**
     * Reads a field's current text by its view id; a view that is not found gives a
     * NullPointerException.
     */
    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id, true)).getText().toString();
    }
}
