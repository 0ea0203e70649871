/*
 * Walks the create flow as a user would, from main's Create tab through the text form to the
 * result screen. It then decodes the shown image with ZXing and checks that the stored record and
 * the created counter match the typed text. waitFor covers the background steps by alternating
 * looper idles with short sleeps, and first finds the form's field by its type.
 */
package qr.barcode.scanner;

import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.find;
import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import all.qrcodescanner.barcode.qrcode.scanner.R;
import app.core.ScanRecord;
import app.core.ScanTypes;
import app.core.ScannerPrefs;
import qr.barcode.scanner.activity.CreateActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.activity.ResultActivity;
import qr.barcode.scanner.data.ScanResultDao;

/** Create a text code: Create tab -> Text -> type -> Create; the result screen shows the QR code of the text, and it is stored. */
@RunWith(RobolectricTestRunner.class)
public class CreateCodeTest {
    @Test
    public void textBecomesAStoredQrCodeOnTheResultScreen() throws Exception {
        // Main is built with no intent, as a plain launch.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), "Create");
        tap(main.getWindow().getDecorView(), "Text");
        Activity create = Robolectric.buildActivity(CreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View button = create.findViewById(R.id.create_btn);
        // The create button stays disabled until the field has text.
        assertFalse(button.isEnabled());
        first(create.getWindow().getDecorView(), EditText.class).setText("Hello world");
        assertTrue(button.isEnabled());
        button.performClick();
        // The record is written on the IO dispatcher before the result screen is started.
        Intent result = waitFor(() -> shadowOf(create).getNextStartedActivity());
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("create", result.getStringExtra("all.qrcodescanner.barcode.qrcode.scanner.extra_from"));

        Activity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("Hello world", ((TextView) screen.findViewById(R.id.text_result_formatted_content)).getText().toString());
        ImageView code = screen.findViewById(R.id.result_qr_code_img);
        // The code image is drawn off the main thread.
        BitmapDrawable image = waitFor(() -> (BitmapDrawable) code.getDrawable());
        Bitmap bitmap = image.getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ARGB pixels become luminance, are thresholded by HybridBinarizer and are decoded.
        // QRCodeReader throws if no code is found, which fails the test.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("Hello world", decoded);

        // Newest first. The repository outlives one test's application, so the record is removed again.
        ScanResultDao dao = ScannerApp.repository().getDatabase().scanResultDao();
        // Index 0 is this test's record. It is deleted before the assertions, so a failing check
        // still removes it.
        ScanRecord stored = dao.getCreated().get(0);
        dao.delete(stored.time);
        assertEquals("Hello world", stored.rawContent);
        assertEquals(ScanTypes.TEXT, stored.type);
        // Fresh preferences in this test's application make the counter exactly 1.
        assertEquals(1, ScannerPrefs.getCreatedTimes());
    }

    /**
     * Up to 100 rounds of idle, check and a 50 ms sleep give about five seconds. The sleep lets
     * background threads finish, and the idle runs what they posted to the main thread.
     */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Pre-order and depth-first, returning the root itself when it matches. Unlike TestViews.find,
     * it ignores visibility.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
