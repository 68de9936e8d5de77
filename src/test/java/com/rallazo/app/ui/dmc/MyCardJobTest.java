/*
 * Checks the my-card tab for a seed member: the texts shown, that the QR image decodes back to the
 * member's barcode, the card's state after its flip, and the language buttons under an English and
 * a Taiwanese Chinese locale. The Chinese test switches the card to English and back, checking the
 * date format and which button is selected.
 */
package com.rallazo.app.ui.dmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The my-card tab: the member's card, its QR code, the flip and the language buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyCardJobTest extends WithStandInApi {

    @Test
    public void aliceSeesHerCardFlippedToTheBackWithAQrCodeOfHerBarcode() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("My card");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("Ms Alice Archer", "PP100200300", "28 Feb 2030")));
        // The QR drawable is taken as a BitmapDrawable; its pixels are copied as ARGB ints, with a
        // row stride equal to the width, for ZXing.
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.find("qr_code", true)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white before the QR reader decodes;
        // decode throws if it finds no code, failing the test.
        assertEquals("DMC100200300", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // The front shows first and flips to the back by itself.
        assertEquals(0f, app.top().findViewById(com.rallazo3.R.id.card_front).getAlpha(), 0f);
        // After the flip the back is fully opaque and the front fully transparent; a delta of 0f
        // demands exact values.
        assertEquals(1f, app.top().findViewById(com.rallazo3.R.id.card_back).getAlpha(), 0f);
        // The device's language is English: the language buttons stay hidden.
        assertNull(app.find("englishLanguageButton", true));
    }

    /**
     * The locale qualifier puts the device in Traditional Chinese for Taiwan, so the date and the
     * button labels render in Chinese first.
     */
    @Test
    @Config(qualifiers = "zh-rTW-h1600dp")
    public void onATaiwaneseDeviceTheCardSwitchesToEnglishAndBack() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        app.steps("My card");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("01 3月 2024", "中文", "英文")));
        // Tapping the English button reformats the date and relabels both buttons in English;
        // tapping the Chinese label then brings the device language back.
        app.steps("英文");
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.List.of("01 Mar 2024", "Chinese", "English")));
        assertTrue(app.find("englishLanguageButton", true).isSelected());
        app.steps("Chinese");
        assertTrue(app.texts().toString(), app.texts().contains("01 3月 2024"));
        assertTrue(app.find("deviceLanguageButton", true).isSelected());
    }
}
