/*
 * Handles two kinds of callback from a FrameAnalyzer, chosen by kind. Kind 0 receives a list of
 * scan results. If the analyzer is not busy and the list is non-empty, it marks the analyzer busy,
 * wraps the results in an ImageScanTask and passes that through a CameraSwitchTask to the preview
 * layout's finishLoading, then sets tracked. Every other kind receives a list of LayoutKey values,
 * maps each key's bounds from camera frame coordinates into preview view coordinates, and hands
 * the mapped rectangles to the BoundsView. Both paths read the fragment and its binding from the
 * shared state, and the binding must be non-null.
 */
package app.core;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.view.PreviewView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.camerax.CameraFragment;
import qr.barcode.scanner.camerax.view.PreviewLayout;
import qr.barcode.scanner.widgets.BoundsView;

public final class BoundsUpdater implements Invokable {
   public final int kind;
   public final FrameAnalyzer state;

   public BoundsUpdater(FrameAnalyzer state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         List results = (List)value;
         CameraFragment fragment = this.state.fragment;
         // Results that arrive while the analyzer is busy are dropped entirely, so nothing is
         // logged or queued until something clears the flag.
         if (!this.state.busy) {
            Intrinsics.checkNotNull(results);
            // An empty list does not set busy or tracked, so the next callback can still start a
            // task.
            if (results.isEmpty()) {
               Analytics3.logEvent("tips_timeout");
               System.currentTimeMillis();
            } else {
               FrameAnalyzer boundsState = this.state;
               // Busy is set before the task is queued, so any callback that runs before the flag
               // is cleared returns at the check above.
               boundsState.busy = true;
               ImageScanTask tipsTask = new ImageScanTask(fragment, results, false);
               CameraViewBindings binding = fragment.binding;
               Intrinsics.checkNotNull(binding);
               ((PreviewLayout)binding.strokeLabel).finishLoading(new CameraSwitchTask(8, tipsTask, fragment));
               boundsState.tracked = true;
               Analytics3.logEvent("tips_timeout");
               System.currentTimeMillis();
            }
         }

         return Unit.INSTANCE;
      default:
         List keys = (List)value;
         CameraFragment cameraFragment = this.state.fragment;
         Intrinsics.checkNotNull(keys);
         Iterable keyIterable = (Iterable)keys;
         // collectionSizeOrDefault uses the list's own size as the capacity hint and falls back to
         // 10 only for non-collection iterables.
         ArrayList rects = new ArrayList(CollectionsKt.collectionSizeOrDefault(keyIterable, 10));
         Iterator keyIterator = keyIterable.iterator();

         while(keyIterator.hasNext()) {
            rects.add(((LayoutKey)keyIterator.next()).bounds);
         }

         Iterable rectIterable = (Iterable)rects;
         ArrayList<Rect> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rectIterable, 10));
         Iterator rectIterator = rectIterable.iterator();

         while(rectIterator.hasNext()) {
            Rect rect = (Rect)rectIterator.next();
            // The binding, camera manager and preview size are read again for every rectangle. A
            // null cameraManager or preview size throws through
            // throwUninitializedPropertyAccessException rather than skipping the rectangle.
            CameraViewBindings viewBinding = cameraFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            PreviewView previewView = (PreviewView)viewBinding.listView;
            Intrinsics.checkNotNullExpressionValue(previewView, "previewView");
            CameraZoomController cameraManager = cameraFragment.cameraManager;
            if (cameraManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("cameraManager");
               throw null;
            }

            Size frameSize = cameraManager.getPreviewSize();
            if (frameSize == null) {
               Intrinsics.throwUninitializedPropertyAccessException("frameSize");
               throw null;
            }

            // The value from getZoomRatio is passed as the rotation to rotateSize, which swaps
            // width and height for quarter turns, so the later scaling uses the frame as it
            // appears upright.
            int rotation = cameraManager.getZoomRatio();
            Intrinsics.checkNotNullParameter(rect, "<this>");
            int viewWidth = previewView.getWidth();
            int viewHeight = previewView.getHeight();
            Size rotated = androidx.camera.core.impl.utils.TransformUtils.rotateSize(frameSize, rotation);
            int frameWidth = rotated.getWidth();
            // Scale the frame to the preview height and shift for the horizontal crop.
            float scale = (float)viewHeight / (float)rotated.getHeight();
            float scaledWidth = (float)frameWidth * scale;
            float previewWidth = (float)viewWidth;
            // Worked example: a rotated frame of 480x640 in a 1080x1920 view gives scale 1920/640
            // = 3 and scaledWidth 1440. The offset is then |1440-1080|/2 = 180, so a rect with
            // left 100 maps to 300-180 = 120.
            float offset = Math.abs((scaledWidth - previewWidth) / 2.0F);
            // When the scaled frame is narrower than the view, the offset becomes negative, so
            // subtracting it shifts x values right and centers the frame. The y values get no
            // offset because the scale already matches the heights.
            if (!(scaledWidth > previewWidth)) {
               offset = -offset;
            }

            // The casts truncate toward zero, so a mapped edge can be up to one pixel short of the
            // exact scaled value.
            int left = (int)((float)rect.left * scale - offset);
            int top = (int)((float)rect.top * scale);
            int right = (int)((float)rect.right * scale - offset);
            mapped.add(new Rect(left, top, right, (int)((float)rect.bottom * scale)));
         }

         CameraViewBindings boundsBinding = cameraFragment.binding;
         Intrinsics.checkNotNull(boundsBinding);
         ((BoundsView)boundsBinding.subtitleView).setBounds(mapped);
         return Unit.INSTANCE;
      }
   }
}
