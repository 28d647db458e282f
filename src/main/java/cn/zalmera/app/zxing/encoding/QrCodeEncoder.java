/*
 * Builds a QR matrix with ZXing, copies it pixel by pixel into an ARGB bitmap of the requested
 * size, and paints an optional logo over the centre.
 */
package cn.zalmera.app.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a text as a QR code bitmap, with a logo in the middle (high error correction keeps it
 * readable).
 */
public class QrCodeEncoder {

    public static Bitmap encode(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // UTF-8 lets non-ASCII text encode, and level H is the highest error correction.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Returns null when encoding fails.
            e.printStackTrace();
            return null;
        }
        // Pixels are row-major: pixel (x, y) sits at y × width + x, black for a set module and
        // white otherwise.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // The logo takes a fifth of each side, centred.
            int w = width / 5, h = height / 5;
            // For 300×300 the logo is 60×60, with its top-left corner at (120, 120).
            int left = (width - w) / 2, top = (height - h) / 2;
            // A null source rectangle scales the whole logo into the target square.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + w, top + h), null);
        }
        return bitmap;
    }
}
