/*
 * Handles what the crop screen returns. A failed result or a result with no cropped URI is logged
 * and ends there. A cropped image is loaded and decoded for barcodes through owner.requestQueue.
 * If any decoded code has a non-empty raw value, those codes go to owner.errorHandler with TRUE.
 * Otherwise, or when loading or decoding fails, the cropped URI goes to owner.resultHandler as a
 * UriResult. All state and every outcome handler belong to the ImageProcessManager passed in, and
 * owner.cropContract runs once per usable crop before decoding starts.
 */
package qr.barcode.scanner.image;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.core.Analytics3;
import app.core.RecognizedItem;
import app.core.UriResult;

/**
 * Result of the crop screen of a gallery scan (the crop branch of app.core.MultiCallback kind 10,
 * which R8 had merged with unrelated callbacks): the cropped image is decoded for codes; with
 * codes they go to the code handler, otherwise the image goes to AI recognition by uri.
 */
public final class CropResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Supplies the decoder, the executor the decoder runs on, and the three callbacks this result
     * can reach.
     */
    public final ImageProcessManager owner;

    public CropResultCallback(ImageProcessManager owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ImageProcessManager owner = this.owner;
        // A null result throws here, before any event is logged.
        Intrinsics.checkNotNullParameter(result, "result");
        int resultCode = result.getResultCode();
        // A result code of -1 is the platform's RESULT_OK. Any other code is logged with
        // its value and nothing is processed.
        if (resultCode != -1) {
            Pair[] pairs = new Pair[1];
            // The result code is sent as text under "result", so failure events can be told apart
            // by code; for example, 0 is the platform's RESULT_CANCELED when the user backs out.
            pairs[0] = new Pair<>("result", String.valueOf(resultCode));
            Analytics3.logEventWithParams("anyscan_gallery_crop_fail", MapsKt.mapOf(pairs));
            return;
        }
        Intent data = result.getData();
        // A missing intent and a missing extra both leave croppedString null and take the same
        // failure branch.
        String croppedString = data != null ? data.getStringExtra("extra_cropped_uri") : null;
        // A success result that carries no cropped URI is treated as a failure and
        // reported.
        if (croppedString == null) {
            Analytics3.logEvent("anyscan_gallery_crop_fail");
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("No cropped image URI returned"));
            return;
        }
        Uri croppedUri = Uri.parse(croppedString);
        // The processing-started callback fires before the image load is attempted, so a
        // synchronous throw below still goes to resultHandler as an image to recognize by uri.
        owner.cropContract.invoke();
        try {
            // fromUri gives back a Task, so loading continues asynchronously. Only exceptions
            // thrown while building this chain reach the catch block below.
            Task<InputImage> inputImage = owner.requestQueue.fromUri(croppedUri);
            // The barcode client runs on requestQueue.limiter only after the image task succeeds.
            // A failure of either the load or the decode reaches the single failure listener at
            // the end of the chain.
            inputImage.onSuccessTask(owner.requestQueue.limiter, image -> owner.requestQueue.client.process(image))
                    .addOnSuccessListener(barcodes -> {
                        List<RecognizedItem> items = new ArrayList<>();
                        for (com.google.mlkit.vision.barcode.common.Barcode barcode : barcodes) {
                            String raw = barcode.getRawValue();
                            // Codes whose raw value is null or empty are dropped. An image whose
                            // only codes lack raw text is therefore handled as if it had no codes;
                            // for example, two codes with raw values "" and "A" give one item.
                            if (raw != null && raw.length() != 0) {
                                items.add(new RecognizedItem(barcode));
                            }
                        }
                        if (!items.isEmpty()) {
                            owner.errorHandler.invoke(items, Boolean.TRUE);
                        } else {
                            owner.resultHandler.invoke(new UriResult(croppedUri));
                        }
                    })
                    .addOnFailureListener(e -> owner.resultHandler.invoke(new UriResult(croppedUri)));
        } catch (Exception e) {
            // The exception is wrapped with a fixed message, and the thrown exception is kept as
            // its cause.
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Failed to create input image from URI", e));
            owner.resultHandler.invoke(new UriResult(croppedUri));
        }
    }
}
