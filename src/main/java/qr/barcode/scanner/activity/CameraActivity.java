/*
 * Hosts the camera screen: on creation it fixes the requested orientation, lays out edge to edge
 * and places a new CameraFragment in the container, creating an orientation listener tied to that
 * same fragment. The listener is switched on in onResume and off in onPause, so it reports only
 * while the screen is in the foreground. Each resume may also request a pop-up ad.
 */
package qr.barcode.scanner.activity;

import android.os.Bundle;
import android.view.OrientationEventListener;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import app.core.AdManager;
import app.core.AdPolicy;
import app.core.CameraOrientationListener;
import app.core.StatusBarUtils;

import qr.barcode.scanner.camerax.CameraFragment;

public final class CameraActivity extends AppCompatActivity {
    public CameraOrientationListener orientationListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setRequestedOrientation(1);
        setContentView(R.layout.activity_camera);
        StatusBarUtils.applyToActivity(this);
        CameraFragment cameraFragment = new CameraFragment();
        // Built here, before the fragment is committed, so the field is already set when onResume
        // first enables the listener.
        this.orientationListener = new CameraOrientationListener(this, cameraFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, cameraFragment, null);
        transaction.commit();
    }

    @Override
    public final void onPause() {
        super.onPause();
        OrientationEventListener listener = this.orientationListener;
        if (listener != null) {
            listener.disable();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so the ad request can repeat each time the screen comes back.
        if (AdPolicy.shouldShowScanPopAd()) {
            AdManager.forSlot(this, "slot_anyscan_pop").request(this);
        }
        OrientationEventListener listener = this.orientationListener;
        if (listener != null) {
            listener.enable();
        }
    }
}
