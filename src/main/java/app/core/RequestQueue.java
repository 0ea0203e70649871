/*
 * Runs barcode work for images on two paths: fromUri loads an InputImage from a uri on the
 * limiter, and recognizeBitmap passes a bitmap to the scanner client and turns the barcodes found
 * into RecognizedItem objects on the limiter. Only the application context is kept, so the queue
 * holds no reference to a passed activity. One scanner client is created per queue and reused for
 * every call.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Barcode decoding of picked images: images are loaded on the limiter's threads and decoded by
 * the barcode client.
 */
public final class RequestQueue {
    public final Context context;
    public final QueueLimiter limiter;
    public final BarcodeScanner client;

    public RequestQueue(Context context, QueueLimiter limiter) {
        this.context = context.getApplicationContext();
        this.limiter = limiter;
        this.client = BarcodeScanning.getClient();
    }

    /** The codes found in the bitmap (an empty list when there are none). */
    public final Task<List<RecognizedItem>> recognizeBitmap(Bitmap bitmap) {
        // Rotation 0 is passed, so the bitmap is read as upright. If detection fails, getResult
        // rethrows inside the continuation and the returned task fails too.
        return this.client.process(InputImage.fromBitmap(bitmap, 0)).continueWith(this.limiter, task -> {
            List<RecognizedItem> items = new ArrayList<>();
            for (Barcode barcode : task.getResult()) {
                items.add(new RecognizedItem(barcode));
            }
            return items;
        });
    }

    /** Loads the image behind a content or file uri. */
    public final Task<InputImage> fromUri(Uri uri) {
        return Tasks.call(this.limiter, () -> InputImage.fromFilePath(this.context, uri));
    }
}
