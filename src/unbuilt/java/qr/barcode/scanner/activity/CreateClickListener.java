package qr.barcode.scanner.activity;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.core.CoroutineLauncher;
import app.core.InputTypeBase;
import app.core.ScanResult;
import app.core.ScanResultFactory;
import app.core.ScanTypes;
import app.core.y63;

/**
 * Create button handler: builds content from the current input view and saves it as a created
 * result only when it parses to a valid type.
 */
public final class CreateClickListener implements View.OnClickListener {
    public final CreateActivity activity;

    public CreateClickListener(CreateActivity createActivity) {
        this.activity = createActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateActivity createActivity = this.activity;
        InputTypeBase inputTypeBase = createActivity.generateViewApi;
        // generateViewApi must be set before the button can be clicked; y63.k reports the
        // uninitialized property by name.
        if (inputTypeBase == null) {
            y63.k("generateViewApi");
            throw null;
        }
        String content = inputTypeBase.buildContent();
        // A null result means the input could not form content, and the click does nothing.
        if (content != null) {
            ScanResult result = ScanResultFactory.create(ScanTypes.CREATED, content);
            result.timestamp = System.currentTimeMillis();
            // The created content is written to the Crashlytics log before the type check, so
            // invalid content is logged too.
            FirebaseCrashlytics.getInstance().log("create: " + content);
            if (result.type != ScanTypes.INVALID) {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(createActivity), new CreateActivity$initCreateView$1$1$1(result, createActivity, null));
            }
        }
    }
}
