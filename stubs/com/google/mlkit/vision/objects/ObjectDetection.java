/*
 * STAND-IN for ML Kit's com.google.mlkit.vision.objects.ObjectDetection (camera device stand-in):
 * ML Kit's object-detection models do not run on the JVM host, so the detector the app gets finds
 * no object in any image (an empty result, as for a picture without a distinct object).
 */
package com.google.mlkit.vision.objects;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class ObjectDetection {
    public static ObjectDetector getClient(ObjectDetectorOptionsBase options) {
        return new ObjectDetector() {
            @Override
            public Task<List<DetectedObject>> process(InputImage image) {
                // The options are ignored and every image gives an empty list, unlike ML Kit.
                return Tasks.forResult(Collections.<DetectedObject>emptyList());
            }

            @Override
            public void close() {
            }
        };
    }
}
