/*
 * Encodes a string into a bitmap with ZXing on one shared background thread and posts the result
 * back to the main looper. execute captures content, handler and the static mode and color at the
 * moment it is called, so later changes do not affect a task already queued. All tasks share a
 * single-thread executor and run one after another in the order they were submitted. When encode
 * returns null, the handler is never called.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the code image of a result's text off the main thread and hands the bitmap to handler on
 * the main thread. mode is shared by all tasks: 1 draws a CODE_128 barcode, 0 a QR code; color is
 * the dark color (black until the user picks another).
 */
public final class BarcodeImageTask {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static int mode = 0;
    public static int color = Color.BLACK;

    public String content;
    public Function1<Bitmap, Unit> handler;

    public void execute() {
        final String text = content;
        final int currentMode = mode;
        final int darkColor = color;
        final Function1<Bitmap, Unit> target = handler;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            final Bitmap bitmap = encode(text, currentMode, darkColor);
            if (bitmap != null && target != null) {
                mainHandler.post(() -> target.invoke(bitmap));
            }
        });
    }

    /** The code image of text, or null when there is no text or it cannot be encoded in that format. */
    public static Bitmap encode(String text, int mode, int darkColor) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        boolean barcode = mode == 1;
        // Barcodes get a wide 900 by 360 canvas and QR codes a square 800 by 800 one.
        int width = barcode ? 900 : 800;
        int height = barcode ? 360 : 800;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 keeps the blank border around the code narrow.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, barcode ? BarcodeFormat.CODE_128 : BarcodeFormat.QR_CODE, width, height, hints);
            // The pixel array and bitmap use the matrix's own size, not the requested one.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row: with w 800, the module at x 3, y 2 lands at
                    // 2*800+3 = 1603. Set modules take the dark color and all others white.
                    pixels[y * w + x] = matrix.get(x, y) ? darkColor : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
