/*
 * Opens the camera with no category when the scan entry fragment's button is clicked, through the
 * hosting MainActivity.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import qr.barcode.scanner.activity.MainActivity;
import qr.barcode.scanner.fragment.ScanEntryFragment;

/**
 * The scan tab's button (case 12 of ClickListener, moved here unchanged): opens the camera.
 */
public final class ScanEntryClickListener implements View.OnClickListener {
    public final Object items;

    public ScanEntryClickListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                // items must be the ScanEntryFragment. getActivity gives null once the fragment is
                // detached, and the check below also turns that case into a no-op.
                FragmentActivity hostActivity = ((ScanEntryFragment) items).getActivity();
                // Only a MainActivity host opens the camera; any other host ignores the click.
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity != null) {
                    mainActivity.openCameraWithCategory(null);
                }
    }
}
