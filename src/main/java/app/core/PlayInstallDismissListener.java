/*
 * Handles the secondary button of the Play-install prompt: it closes the dialog, reports the
 * outcome through PlayInstallGate, and for a required prompt switches the scan category back to
 * qrcode. items is the dialog fragment, cast on each click. The category is stored in the shared
 * CategoryData.current; then either an open camera fragment is refreshed or the camera is
 * launched.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import qr.barcode.scanner.activity.CameraActivity;
import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.data.category.CategoryData;
import qr.barcode.scanner.playinstall.PlayInstallGate;

/**
 * The Play-install prompt's secondary button (case 16 of ClickListener, moved here unchanged but
 * for break -> return, ScanCategory's field names and CameraFragment's: a fragment with its view
 * (binding) shows the new category through refreshCategories()).
 */
public final class PlayInstallDismissListener implements View.OnClickListener {
    /**
     * Holds the PlayInstallDialogFragment. Any other type fails the cast in onClick with
     * ClassCastException.
     */
    public final Object items;

    public PlayInstallDismissListener(Object items) {
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
                PlayInstallDialogFragment playInstallDialogFragment = (PlayInstallDialogFragment) items;
                // The activity is taken before dismissNow(), which removes the fragment at once;
                // requireActivity() throws on a fragment that is no longer attached.
                FragmentActivity activity = playInstallDialogFragment.requireActivity();
                // Dismissed before the prompt is resolved. A required prompt resolves as
                // "basic_scan" with false, otherwise as "not_now" with true.
                playInstallDialogFragment.dismissNow();
                PlayInstallGate.resolvePrompt(playInstallDialogFragment.getPrompt(), !playInstallDialogFragment.isRequired(), playInstallDialogFragment.isRequired() ? "basic_scan" : "not_now");
                // A required prompt resets the category to qrcode. In CameraActivity it applies
                // only to a CameraFragment that has a camera. Any other activity launches the
                // camera instead.
                if (playInstallDialogFragment.isRequired()) {
                    ScanCategory category = ScanCategory.qrcode;
                    // Stored before branching. The launch path passes this same object to
                    // CameraLauncher.
                    CategoryData.current = new CategoryData(category.name, category.image, category.title);
                    if (activity instanceof CameraActivity) {
                        androidx.fragment.app.Fragment startFragment = ((CameraActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                        CameraFragment cameraFragment2 = startFragment instanceof CameraFragment ? (CameraFragment) startFragment : null;
                        // A null binding means the fragment has no view yet; then only
                        // CategoryData.current changes.
                        if (cameraFragment2 != null && cameraFragment2.binding != null) {
                            cameraFragment2.refreshCategories();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        CameraLauncher.start(activity, CategoryData.current);
                        return;
                    }
                } else {
                    return;
                }
    }
}
