package qr.barcode.scanner.activity;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

import app.core.InputTypeBase;
import app.core.ScanResult;
import app.core.ScanResultFactory;
import app.core.ScanTypes;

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
        // generateViewApi must be set before the button can be clicked; a missing one is reported
        // by name.
        if (inputTypeBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("generateViewApi");
            throw null;
        }
        String content = inputTypeBase.getLink();
        // A null result means the input could not form content, and the click does nothing.
        if (content != null) {
            ScanResult result = ScanResultFactory.create(ScanTypes.CREATED, content);
            result.setTimestamp(System.currentTimeMillis());
            // A create event is written to the Crashlytics log before the type check, so
            // invalid attempts are logged too.
            FirebaseCrashlytics.getInstance().log("create");
            if (result.getType() != ScanTypes.INVALID) {
                createActivity.launchSaveCreatedResult(result);
            }
        }
    }
}
