package app.core;

import android.os.SystemClock;

import com.google.android.gms.tasks.Task;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Receives camera frames for the zoom controller, throttles them, repacks each one to NV21 and
 * passes it to the enabled detectors.
 */
public final class ImageFrameProcessor implements ScaleListener, UpdateListener {
    public final CameraZoomController owner;

    public ImageFrameProcessor(CameraZoomController cameraZoomController) {
        this.owner = cameraZoomController;
    }

    @Override
    public void onUpdate(CameraFrame imageProxy) {
        CameraZoomController cameraZoomController = this.owner;
        long currentTimeMillis = System.currentTimeMillis();
        // Frames arriving within 100 ms of the last handled one are dropped
        if (currentTimeMillis - cameraZoomController.lastZoomTime >= 100L) {
            FrameAnalyzer analyzer = cameraZoomController.frameAnalyzer;
            byte[] bytes;
            int size;
            try {
                int width = imageProxy.width;
                int height = imageProxy.height;
                int lumaSize = width * height;
                // Luma plus one interleaved V/U pair per 2x2 block. For 640x480 that is 307200 +
                // 320*240*2 = 460800 bytes.
                size = width / 2 * (height / 2) * 2 + lumaSize;
                bytes = new byte[size];
                FramePlane[] planes = imageProxy.image.planes();
                int offset = 0;
                FramePlane lumaPlane = planes[0];
                ByteBuffer lumaBuffer = lumaPlane.buffer();
                y63.e(lumaBuffer, "getBuffer(...)");
                int lumaRowStride = lumaPlane.rowStride();
                // Rows are copied one at a time because rowStride can exceed width; padding bytes
                // at row ends are skipped.
                for (int row = 0; row < height; row++) {
                    ((Buffer) lumaBuffer).position(row * lumaRowStride);
                    lumaBuffer.get(bytes, offset, width);
                    offset += width;
                }
                FramePlane uPlane = imageProxy.image.planes()[1];
                FramePlane vPlane = imageProxy.image.planes()[2];
                ByteBuffer uBuffer = uPlane.buffer();
                y63.e(uBuffer, "getBuffer(...)");
                ByteBuffer vBuffer = vPlane.buffer();
                y63.e(vBuffer, "getBuffer(...)");
                int uRowStride = uPlane.rowStride();
                int vRowStride = vPlane.rowStride();
                int uPixelStride = uPlane.pixelStride();
                int vPixelStride = vPlane.pixelStride();
                int chromaHeight = height / 2;
                // V and U samples follow the luma plane interleaved (NV21)
                for (int row = 0; row < chromaHeight; row++) {
                    int chromaWidth = width / 2;
                    for (int col = 0; col < chromaWidth; col++) {
                        // Each chromaRow*chromaWidth+col pair takes two bytes after the luma
                        // block, V first and then U.
                        int index = (width / 2 * row + col) * 2 + lumaSize;
                        bytes[index] = vBuffer.get(col * vPixelStride + row * vRowStride);
                        bytes[index + 1] = uBuffer.get(col * uPixelStride + row * uRowStride);
                    }
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(imageProxy, e);
                }
            }
            // The frame is closed before detection, so the detectors only ever read the copied
            // byte array.
            Closeables.closeFinally(imageProxy, null);
            if (!analyzer.disabled) {
                if (analyzer.firstFrame) {
                    System.currentTimeMillis();
                    analyzer.firstFrame = false;
                }
                analyzer.frameCount++;
                long frameCount = analyzer.frameCount;
                boolean primaryEnabled = analyzer.primaryEnabled;
                // The first 10 frames go to neither detector. When both are enabled, even frames
                // go to the primary and odd frames to the secondary.
                boolean runPrimary = primaryEnabled && frameCount > 10L && (!analyzer.secondaryEnabled || frameCount % 2 == 0L);
                boolean runSecondary = analyzer.secondaryEnabled && frameCount > 10L && (!primaryEnabled || frameCount % 2 == 1L);
                // While the analyzer is busy, a primary frame is skipped rather than queued.
                if (!analyzer.busy && runPrimary) {
                    PrimaryDetector primary = analyzer.primaryDetector;
                    int frameWidth = imageProxy.width;
                    int frameHeight = imageProxy.height;
                    int rotation = imageProxy.info.rotationDegrees();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // 17 is the NV21 image format constant.
                    InputFrame input = new InputFrame(ByteBuffer.wrap(bytes), frameWidth, frameHeight, rotation, 17);
                    InputFrame.recordCreation(17, 2, elapsedRealtime, frameHeight, frameWidth, size, rotation);
                    FrameDetector detector = (FrameDetectorImpl) (DetectorBase) primary.client.getValue();
                    Task task = detector.process(input);
                    int inputWidth = input.width;
                    int inputHeight = input.height;
                    Task processed = task.onSuccessTask(new ResultContinuation(detector, inputWidth, inputHeight, 7));
                    y63.e(processed, "process(...)");
                    AnalyzerCallback callback = new AnalyzerCallback(analyzer, 0);
                    processed.addOnSuccessListener(new SuccessListenerAdapter(callback, 2)).addOnFailureListener(new FailureListenerAdapter(1));
                }
                if (runSecondary) {
                    SecondaryDetector secondary = (SecondaryDetector) analyzer.secondaryDetector.getValue();
                    int frameWidth = imageProxy.width;
                    int frameHeight = imageProxy.height;
                    int rotation = imageProxy.info.rotationDegrees();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    InputFrame input = new InputFrame(ByteBuffer.wrap(bytes), frameWidth, frameHeight, rotation, 17);
                    InputFrame.recordCreation(17, 2, elapsedRealtime, frameHeight, frameWidth, size, rotation);
                    FrameDetector detector = secondary.detector;
                    ByteBuffer source = input.buffer;
                    if (source != null) {
                        // Hand a copy of the buffer to the detector
                        int capacity = source.capacity();
                        int position = source.position();
                        // The copy keeps the source's direct or heap kind, its limit and its
                        // position. The source position is restored after rewind() moves it.
                        ByteBuffer copy = source.isDirect() ? ByteBuffer.allocateDirect(capacity)
                                : ByteBuffer.allocate(capacity);
                        ((Buffer) copy).limit(source.limit());
                        copy.put((ByteBuffer) ((Buffer) source).rewind());
                        ((Buffer) copy).position(position);
                        ((Buffer) source).position(position);
                        int copyWidth = input.width;
                        int copyHeight = input.height;
                        int copyRotation = input.rotation;
                        int format = input.format;
                        long copyTime = SystemClock.elapsedRealtime();
                        input = new InputFrame(copy, copyWidth, copyHeight, copyRotation, format);
                        InputFrame.recordCreation(format, 3, copyTime, copyHeight, copyWidth, copy.limit(), copyRotation);
                    }
                    Task task = detector.process(input);
                    y63.e(task, "process(...)");
                    AnalyzerCallback callback = new AnalyzerCallback(analyzer, 1);
                    task.addOnSuccessListener(new SuccessListenerAdapter(callback, 3));
                }
            }
            cameraZoomController.lastZoomTime = currentTimeMillis;
            return;
        }
        imageProxy.close();
    }
}
