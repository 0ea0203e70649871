/*
 * Drives the camera's AI capture paths under Robolectric and checks where each picture leads and
 * how many credits are left. CameraHost opens the camera, takes pictures and lets the looper
 * settle. Each test then reads the launched intent and the "remaining_credit" entry in
 * "pref_scanner". A plant capture goes straight to AnyscanDetailActivity, while a homework capture
 * first passes through CropImageActivity, whose result is handed back to the camera.
 * BackendStandIn is stopped after every test.
 */
package all.qrcodescanner.barcode.qrcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.image.CropImageActivity;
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
        // capturePlant yields the intent the camera started, so the assertions below check the
        // launched screen rather than the camera itself.
        Intent detail = CameraHost.capturePlant();
        assertNotNull(detail);
        assertEquals(AnyscanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of -1 makes a missing key fail the check instead of reading as zero.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", 0).getInt("remaining_credit", -1));
        AnyscanDetailActivity screen = Robolectric.buildActivity(AnyscanDetailActivity.class, detail).setup().get();
        assertNotNull(findText(screen.getWindow().getDecorView(), "Green plant"));
    }

    @Test
    public void aSecondCaptureInTheSameCameraSessionIsRecognisedToo() throws Exception {
        ActivityController<CameraActivity> camera = CameraHost.openCamera("plant", "Plant", 0xFF2E8B37);
        assertNotNull(CameraHost.takePicture(camera.get()));
        // The detail screen covers the camera; the user comes back and takes another picture.
        camera.pause().stop();
        camera.restart().resume();
        CameraHost.settle(500);
        Intent second = CameraHost.takePicture(camera.get());
        camera.pause().stop();
        assertNotNull(second);
        assertEquals(AnyscanDetailActivity.class.getName(), second.getComponent().getClassName());
        // Two captures leave 1, where the single capture of the first test leaves 2, so each
        // recognition spends exactly one credit.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", 0).getInt("remaining_credit", -1));
    }

    @Test
    public void homeworkIsCroppedThenRecognised() throws Exception {
        CameraHost.noGpu();
        // The homework camera reads frames from the start: frames come as time passes, not all at once.
        ShadowChoreographer.setPaused(true);
        ActivityController<CameraActivity> camera = CameraHost.openCamera("homework", "Homework", 0xFFC8C8BE);
        Intent crop = CameraHost.takePicture(camera.get());
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        camera.pause().stop();
        CropImageActivity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        CameraHost.settle(500);
        // The captured photo is in the crop frame.
        assertNotNull(cropScreen.cropImageView.getCroppedImage(0, 0));
        findText(cropScreen.getWindow().getDecorView(), "OK").performClick();
        // This polls in 100 ms steps, at most 20 times or 2 s in all, and stops as soon as the
        // crop screen finishes.
        for (int i = 0; i < 20 && !cropScreen.isFinishing(); i++) {
            CameraHost.settle(100);
        }
        // The crop screen's result goes back to the camera, which recognises the cropped image.
        shadowOf(camera.get()).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        camera.restart().resume();
        Intent detail = CameraHost.nextStarted(camera.get());
        camera.pause().stop();
        assertEquals(AnyscanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The crop round trip still spends one credit, leaving 2.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("pref_scanner", 0).getInt("remaining_credit", -1));
    }

    /**
     * Searches depth-first and returns the first TextView whose text contains the substring, or
     * null if none does, which makes assertNotNull fail.
     */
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
