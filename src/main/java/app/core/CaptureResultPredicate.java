/*
 * Single-method test that decides whether a camera2 TotalCaptureResult matches some condition.
 */
package app.core;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultPredicate {
    boolean test(TotalCaptureResult result);
}
