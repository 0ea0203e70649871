/*
 * Decides what follows a successful recognition task that produced a list of recognized items. If
 * at least one item's barcode has a non-empty raw value, the whole list goes to the manager's
 * errorHandler with TRUE. Otherwise a CropAndRecognizeLambda job starts with the same manager,
 * bitmap and uri in the camera fragment's lifecycle scope. onSuccess forwards to invoke, so task
 * listeners and Invokable callers get the same behavior.
 */
package qr.barcode.scanner.image;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.core.Invokable;
import app.core.RecognizedItem;

public final class CropRecognizeCallback implements Invokable, OnSuccessListener {

        public final ImageProcessManager manager;

        public final Bitmap bitmap;

        public final Uri uri;

        public CropRecognizeCallback(ImageProcessManager imageProcessManager, Bitmap bitmap, Uri uri) {
            this.manager = imageProcessManager;
            this.bitmap = bitmap;
            this.uri = uri;
        }

        @Override // app.core.Invokable
        public final Object invoke(Object p0) {
            boolean hasValue;
            List recognizedItems = (List) p0;

            ImageProcessManager manager = this.manager;

            Bitmap bitmap = this.bitmap;

            Uri uri = this.uri;

            // A null result throws NullPointerException here rather than being treated as an empty
            // list.
            Intrinsics.checkNotNull(recognizedItems);
            boolean isEmpty = ((Collection<RecognizedItem>) recognizedItems).isEmpty();
            boolean anyHasValue = false;
            if (!isEmpty) {
                Iterable<RecognizedItem> items = recognizedItems;
                if (!(items instanceof Collection) || !((Collection<RecognizedItem>) items).isEmpty()) {
                    Iterator<RecognizedItem> it = items.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String rawValue = it.next().barcode.getRawValue();
                            // Null and empty raw values count the same. For example, items whose
                            // raw values are null and "" leave anyHasValue false, while a third
                            // item with "abc" sets it and stops the scan at that item.
                            if (rawValue == null || rawValue.length() == 0) {
                                hasValue = false;
                            } else {
                                hasValue = true;
                            }
                            if (!hasValue) {
                                continue;
                            } else {
                                anyHasValue = true;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
            // An empty list, or one where no barcode carries text, falls through to the
            // crop-and-recognize job instead of the handler.
            if (anyHasValue) {
                // The full list is passed on, including items whose raw value is empty.
                manager.errorHandler.invoke(recognizedItems, Boolean.TRUE);
                return Unit.INSTANCE;
            }

            new CropAndRecognizeLambda(manager, bitmap, uri).launchIn(LifecycleOwnerKt.getLifecycleScope(manager.cameraController));
            return Unit.INSTANCE;
        }
    
        @Override // com.google.android.gms.tasks.OnSuccessListener
        public final void onSuccess(Object result) {
            invoke(result);
        }
}
