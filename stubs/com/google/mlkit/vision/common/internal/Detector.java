// Stand-in for the ML Kit detector interface of vision-common 16.x: object-detection-common 17.0.0 (the only
// version served) extends it, while the vision-common 17.3.0 that barcode-scanning needs no longer has it.
package com.google.mlkit.vision.common.internal;

import androidx.lifecycle.LifecycleObserver;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import java.io.Closeable;

public interface Detector<DetectionResultT> extends Closeable, LifecycleObserver {
    Task<DetectionResultT> process(InputImage image);
}
