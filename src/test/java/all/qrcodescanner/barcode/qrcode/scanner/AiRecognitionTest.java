package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import qr.barcode.scanner.anyscan.AnyscanDetailActivity;
import qr.barcode.scanner.network.BackendStandIn;

/** AI camera: a plant photo is captured, the backend stand-in recognises it, the detail screen shows it, one credit is spent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiRecognitionTest {
    @After
    public void tearDown() {
        BackendStandIn.stop();
    }

    @Test
    public void captureOpensTheDetailWithTheRecognisedObjectAndSpendsOneCredit() throws Exception {
        Intent detail = CameraHost.capturePlant();
        assertNotNull(detail);
        assertEquals(AnyscanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", 0).getInt("remaining_credit", -1));
        AnyscanDetailActivity screen = Robolectric.buildActivity(AnyscanDetailActivity.class, detail).setup().get();
        assertNotNull(findText(screen.getWindow().getDecorView(), "Green plant"));
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
