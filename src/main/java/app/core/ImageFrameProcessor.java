/*
 * Turns each CameraX frame into one packed byte array, with the luma rows first and the chroma
 * samples interleaved after them. It then feeds that array to one of two ML Kit detectors held by
 * the owner's FrameAnalyzer. analyze drops any frame that arrives within 100 ms of the last
 * handled one, and closes each handled frame as soon as its pixels are copied. It picks the
 * detector from the frame count, so the two take turns when both are enabled. The owner's
 * lastZoomTime is both read and written here, so it serves as the throttle clock.
 */
package app.core;

import android.os.SystemClock;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.objects.ObjectDetector;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFrameProcessor implements ScaleListener, ImageAnalysis.Analyzer {
    /**
     * Source of the throttle timestamp and of the FrameAnalyzer whose flags and counters analyze
     * reads and updates.
     */
    public final CameraZoomController owner;

    public ImageFrameProcessor(CameraZoomController cameraZoomController) {
        this.owner = cameraZoomController;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        CameraZoomController cameraZoomController = this.owner;
        long currentTimeMillis = System.currentTimeMillis();
        // Frames arriving within 100 ms of the last handled one are dropped
        if (currentTimeMillis - cameraZoomController.getLastZoomTime() >= 100L) {
            FrameAnalyzer analyzer = cameraZoomController.getFrameAnalyzer();
            byte[] bytes;
            int size;
            int imageWidth;
            int imageHeight;
            int imageRotation;
            try {
                int width = imageProxy.getWidth();
                int height = imageProxy.getHeight();
                imageWidth = width;
                imageHeight = height;
                imageRotation = imageProxy.getImageInfo().getRotationDegrees();
                int lumaSize = width * height;
                // Luma takes width*height bytes, and chroma takes one V and one U byte per 2x2
                // block; for 640x480 that is 307200 + 320*240*2 = 460800. With an odd width or
                // height, integer division drops the last chroma column or row.
                size = width / 2 * (height / 2) * 2 + lumaSize;
                bytes = new byte[size];
                ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
                int offset = 0;
                ImageProxy.PlaneProxy lumaPlane = planes[0];
                ByteBuffer lumaBuffer = lumaPlane.getBuffer();
                Intrinsics.checkNotNullExpressionValue(lumaBuffer, "getBuffer(...)");
                int lumaRowStride = lumaPlane.getRowStride();
                // Each row is read starting at row*rowStride and only width bytes are taken, so
                // any padding at the end of a row is left out of the output.
                for (int row = 0; row < height; row++) {
                    ((Buffer) lumaBuffer).position(row * lumaRowStride);
                    lumaBuffer.get(bytes, offset, width);
                    offset += width;
                }
                ImageProxy.PlaneProxy uPlane = imageProxy.getPlanes()[1];
                ImageProxy.PlaneProxy vPlane = imageProxy.getPlanes()[2];
                ByteBuffer uBuffer = uPlane.getBuffer();
                Intrinsics.checkNotNullExpressionValue(uBuffer, "getBuffer(...)");
                ByteBuffer vBuffer = vPlane.getBuffer();
                Intrinsics.checkNotNullExpressionValue(vBuffer, "getBuffer(...)");
                int uRowStride = uPlane.getRowStride();
                int vRowStride = vPlane.getRowStride();
                int uPixelStride = uPlane.getPixelStride();
                int vPixelStride = vPlane.getPixelStride();
                int chromaHeight = height / 2;
                // V and U samples follow the luma plane interleaved (NV21)
                for (int row = 0; row < chromaHeight; row++) {
                    int chromaWidth = width / 2;
                    // Reading by pixel stride and row stride lets the same loop handle chroma
                    // planes whose samples are packed or spaced apart. For row 1, col 2 at width
                    // 640, the pair lands at 307200 + (320 + 2) * 2 = 307844, V first and then U.
                    for (int col = 0; col < chromaWidth; col++) {
                        int index = (width / 2 * row + col) * 2 + lumaSize;
                        bytes[index] = vBuffer.get(col * vPixelStride + row * vRowStride);
                        bytes[index + 1] = uBuffer.get(col * uPixelStride + row * uRowStride);
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    AutoCloseableKt.closeFinally(imageProxy, e);
                }
            }
            // The frame can be closed here, before detection, because its pixels now live in
            // bytes; CameraX gives the analyzer no further frame until this one is closed.
            AutoCloseableKt.closeFinally(imageProxy, null);
            if (!analyzer.disabled) {
                if (analyzer.firstFrame) {
                    System.currentTimeMillis();
                    analyzer.firstFrame = false;
                }
                analyzer.frameCount++;
                long frameCount = analyzer.frameCount;
                boolean primaryEnabled = analyzer.primaryEnabled;
                // The first 10 counted frames feed neither detector. With both enabled, even
                // counts go to the primary and odd counts to the secondary: frame 11 goes to the
                // secondary and frame 12 to the primary. With only one enabled, that one takes
                // every frame from 11 on.
                boolean runPrimary = primaryEnabled && frameCount > 10L && (!analyzer.secondaryEnabled || frameCount % 2 == 0L);
                boolean runSecondary = analyzer.secondaryEnabled && frameCount > 10L && (!primaryEnabled || frameCount % 2 == 1L);
                // Only the primary path checks busy; a frame it skips for that reason does not
                // fall back to the secondary.
                if (!analyzer.busy && runPrimary) {
                    FrameAnalyzer.BarcodeDetector primary = analyzer.primaryDetector;
                    int frameWidth = imageWidth;
                    int frameHeight = imageHeight;
                    int rotation = imageRotation;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    InputImage input = InputImage.fromByteBuffer(ByteBuffer.wrap(bytes), frameWidth, frameHeight, rotation, 17);
                    BarcodeScanner detector = primary.client.getValue();
                    Task processed = detector.process(input);
                    Intrinsics.checkNotNullExpressionValue(processed, "process(...)");
                    BoundsUpdater callback = new BoundsUpdater(analyzer, 0);
                    // Results arrive asynchronously through the listeners, and only this path
                    // registers a failure listener.
                    processed.addOnSuccessListener(new SuccessDispatcher(callback, 2)).addOnFailureListener(new FailureLogger(1));
                }
                if (runSecondary) {
                    FrameAnalyzer.ObjectDetectorHolder secondary = analyzer.secondaryDetector.getValue();
                    int frameWidth = imageWidth;
                    int frameHeight = imageHeight;
                    int rotation = imageRotation;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    InputImage input = InputImage.fromByteBuffer(ByteBuffer.wrap(bytes), frameWidth, frameHeight, rotation, 17);
                    ObjectDetector detector = secondary.detector;
                    ByteBuffer source = input.getByteBuffer();
                    // The detector gets a fresh buffer with the same bytes, limit and position;
                    // the source's position is restored after the rewind used for copying.
                    if (source != null) {
                        // Hand a copy of the buffer to the detector
                        int capacity = source.capacity();
                        int position = source.position();
                        ByteBuffer copy = source.isDirect() ? ByteBuffer.allocateDirect(capacity)
                                : ByteBuffer.allocate(capacity);
                        ((Buffer) copy).limit(source.limit());
                        copy.put((ByteBuffer) ((Buffer) source).rewind());
                        ((Buffer) copy).position(position);
                        ((Buffer) source).position(position);
                        int copyWidth = input.getWidth();
                        int copyHeight = input.getHeight();
                        int copyRotation = input.getRotationDegrees();
                        int format = input.getFormat();
                        long copyTime = SystemClock.elapsedRealtime();
                        input = InputImage.fromByteBuffer(copy, copyWidth, copyHeight, copyRotation, format);
                    }
                    Task task = detector.process(input);
                    Intrinsics.checkNotNullExpressionValue(task, "process(...)");
                    BoundsUpdater callback = new BoundsUpdater(analyzer, 1);
                    task.addOnSuccessListener(new SuccessDispatcher(callback, 3));
                }
            }
            // Only handled frames move the throttle clock, and that includes frames handled while
            // the analyzer is disabled.
            cameraZoomController.setLastZoomTime(currentTimeMillis);
            return;
        }
        // A throttled frame is released unread, so the camera keeps delivering frames.
        imageProxy.close();
    }
}
