/*
 * Pairs a content capture session with a view and builds autofill ids for virtual children of that
 * view. Below API level 29 it returns null.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillSession {
    public final Object session;
    public final View view;

    public AutofillSession(ContentCaptureSession contentCaptureSession, View view2) {
        session = contentCaptureSession;
        view = view2;
    }

    /**
     * Combines the view's own autofill id with the given long virtual child id.
     */
    public final AutofillId autofillIdFor(long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            return CaptureSessionApi29.newAutofillId((ContentCaptureSession) session, view.getAutofillId(), j);
        }
        return null;
    }
}
