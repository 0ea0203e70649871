package all.qrcodescanner.barcode.qrcode.scanner;

import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.find;
import static all.qrcodescanner.barcode.qrcode.scanner.TestViews.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import app.core.CameraLauncher;
import app.core.PermissionDialogFragment;
import app.core.ActivityTracker;
import app.core.PlayInstallDialogFragment;
import app.core.RockPromotionDialog;
import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.network.BackendStandIn;

/** Dialogs the app opens by itself, as the remote values (RemoteConfig stand-in: scanner.remote.KEY) allow. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @After
    public void clearRemoteValues() {
        System.clearProperty("scanner.remote.rockpromotion_recognition_times");
        System.clearProperty("scanner.remote.non_play_install_prompt_mode");
        BackendStandIn.stop();
    }

    @Test
    public void stoneShowsTheRockPromotionWhenDueElseOpensTheCamera() throws InterruptedException {
        // With no property set, the default remote value makes the promotion due, so the stone
        // card shows the dialog and starts no activity.
        MainActivity main = main();
        tap(main.getWindow().getDecorView(), "Discover");
        tap(main.getWindow().getDecorView(), "Stone");
        assertTrue(shown(main, RockPromotionDialog.class));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Due only after three AI scans: none yet, so the camera opens on the stone.
        System.setProperty("scanner.remote.rockpromotion_recognition_times", "3");
        // A fresh MainActivity, so the tap runs on a screen created after the property was set.
        main = main();
        tap(main.getWindow().getDecorView(), "Discover");
        tap(main.getWindow().getDecorView(), "Stone");
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aiRequestOfANonPlayInstallAsksToInstallFromPlayWhenTheRemoteModeSays() throws Exception {
        System.setProperty("scanner.remote.non_play_install_prompt_mode", "before_ai");
        // Null means capture started no detail screen; the AI request stopped at the install
        // prompt instead.
        assertNull(CameraHost.capturePlant());
        // The dialog is looked for on whatever activity ActivityTracker reports as current, not on
        // a controller held by the test.
        assertTrue(shown((FragmentActivity) ActivityTracker.currentActivity(), PlayInstallDialogFragment.class));
    }

    @Test
    public void captureWithoutTheCameraExplainsHowToAllowItInSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // utilcode's PermissionUtils asks the Application it first saw, which outlives a test within one run.
        com.blankj.utilcode.util.Utils.init(app);
        CameraLauncher.start(app, new CategoryData("plant", "", "Plant"));
        // setup takes the camera through resume, which already asks for the denied permission; the
        // first deny answers that request.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        deny(app);
        // Capturing asks again, and this second refusal is what brings up the settings
        // explanation.
        camera.findViewById(R.id.capture).performClick();
        deny(app);
        assertTrue(shown(camera, PermissionDialogFragment.class));
    }

    /** The user denies the permission asked in the permission activity that was just started. */
    private static void deny(Application app) throws Exception {
        // Runs posted work so the permission activity has been started before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // The asking activity's class comes from the intent's component, so this works whichever
        // activity the permission request starts.
        Activity asking = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // The result array holds one PERMISSION_DENIED entry, for the one camera permission this
        // test expects to be asked.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // Lets the activity's response to the refusal run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_NEED_OPEN_AD, false);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static boolean shown(FragmentActivity a, Class<? extends Fragment> dialog) {
        // DialogFragment.show commits its transaction asynchronously, so posted work must run
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Any fragment of the given class counts, whatever other fragments are present.
        return a.getSupportFragmentManager().getFragments().stream().anyMatch(dialog::isInstance);
    }
}
