// Stand-in for the on-device text recognition (OCR) that reads the lines printed on a photographed card:
// the app names no text-recognition library and none is served here. It reads the text that a code printed
// in the image carries (QR and the other formats ZXing core decodes), whose lines, separated by '\n', stand
// for the card's lines top to bottom; an image without a readable code holds no text ("").
package textrecognition;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import javax.inject.Inject;

public final class TextRecognizer {

    @Inject
    public TextRecognizer() {
    }

    /** The image's text, read on the calling thread. */
    public String process(Bitmap image) {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(bitmap, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException noCode) {
            return "";
        }
    }
}
