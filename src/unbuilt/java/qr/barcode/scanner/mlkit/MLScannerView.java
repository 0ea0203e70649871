/*
 * Camera preview view that sends preview frames to an ML barcode scanner and, unless barcode-only
 * mode is set, to an object detector at most once per second. startScanning$default runs first: it
 * stores the mode flags and result handler and starts the camera, sending failures to Crashlytics
 * and the error callback. onPreviewFrame then drops frames while recognizing is set or while the
 * measured frame rate is low. It hands the remaining buffers to asynchronous tasks whose listeners
 * run on the main executor, and releases a buffer itself only when no barcode pass starts.
 */
package qr.barcode.scanner.mlkit;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.AttributeSet;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.BarcodeClientImpl;
import io.BarcodeContinuation;
import io.BarcodeSuccessListener;
import io.CameraErrorCallback;
import io.CompletionEntry;
import io.ContinuationEntry;
import io.DebugLog;
import io.DefaultErrorCallback;
import io.DetectionCallback;
import io.DetectionCompleteListener;
import io.Empty;
import io.ErrorCallback;
import io.FailureLogger;
import io.FrameCompleteListener;
import io.FrameImage;
import io.FrameIntervalTracker;
import io.FrameProcessor;
import io.ImageProcessor;
import io.LazyValue;
import io.MainExecutors;
import io.MainThreadExecutor;
import io.MlBarcodeScanner;
import io.NullChecks;
import io.ObjectDetectorHolder;
import io.ObjectDetectorImpl;
import io.Preferences;
import io.PreviewBuffers;
import io.ScanResultHandler;
import io.ScanSettings;
import io.ScannerProvider;
import io.StartupTimes;
import io.SuccessListenerAdapter;
import io.TaskImpl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.a;
import kotlin.b;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.zxing.core.BarcodeScannerView;

public class MLScannerView extends BarcodeScannerView {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set from ScanSettings on each startScanning$default call; when true, onPreviewFrame skips
     * object detection entirely.
     */
    public boolean barcodeOnly;
    public ObjectDetectorHolder detector;
    /**
     * Non-null keeps frames reaching the barcode pass even while recognizing is set or realtime QR
     * is off, and exempts frames from the slow-rate skip.
     */
    public FrameProcessor frameProcessor;
    /**
     * Holds the last ten frame-to-frame intervals and their running sum, updated inline in
     * onPreviewFrame.
     */
    public final FrameIntervalTracker fpsTracker;
    /**
     * Advances only for frames that arrive while the ten-interval window exceeds a second, so the
     * skip alternates among those frames alone.
     */
    public long frameCounter;
    public boolean realtimeQrEnabled;
    /**
     * While true and frameProcessor is null, each preview frame is handed straight back to the
     * camera unprocessed.
     */
    public volatile boolean recognizing;
    public final LazyValue scannerLazy;
    public ScanResultHandler resultHandler;

    /**
     * Set on the first frame and never reset, so the first-frame startup log is written once per
     * view instance.
     */
    public boolean firstFrameSeen;
    public long firstFrameTime;
    /**
     * Time of the last frame admitted to object detection; it is updated even when no detector
     * exists, so the one-second gap still applies.
     */
    public long lastDetectionTime;

    private final MlBarcodeScanner getScanner() {
        return (MlBarcodeScanner) this.scannerLazy.getValue();
    }

    public MLScannerView(Context context) {
        this(context, null);
    }

    public MLScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scannerLazy = a.a(new ScannerProvider(6, context));
        this.fpsTracker = new FrameIntervalTracker(1);
    }


    /**
     * Static entry point that takes the view explicitly. It reads the barcode-only setting and the
     * realtime QR preference (default true) before touching the view, then stores both with the
     * handler and starts the camera. Any throwable from that block is recorded to Crashlytics and
     * passed to onError.
     */
    public static void startScanning$default(
            MLScannerView mlScannerView, ScanResultHandler resultHandler, ErrorCallback onError, int flags) {
        boolean shouldScanBarcodeOnly = ScanSettings.isBarcodeOnly();
        ScannerApp app = ScannerApp.instance;
        boolean isRealtimeQrEnabled =
                Preferences.getBoolean("pref_scanner", 0, "is_realtime_qr_enabled", true);

        // bit 8 selects the default error callback
        if ((flags & 8) != 0) {
            onError = new DefaultErrorCallback(11);
        }
        // Throws NullPointerException here for a null view, before any state is set.
        mlScannerView.getClass();
        NullChecks.checkParameter(resultHandler, "resultHandler");
        NullChecks.checkParameter(onError, "onError");
        Object result;
        try {
            mlScannerView.barcodeOnly = shouldScanBarcodeOnly;
            mlScannerView.realtimeQrEnabled = isRealtimeQrEnabled;
            mlScannerView.resultHandler = resultHandler;
            mlScannerView.startCamera(new CameraErrorCallback(14, onError));

            result = Empty.INSTANCE;
        } catch (Throwable e) {
            result = b.a(e);
        }
        Throwable error = Result.a(result);
        if (error != null) {
            FirebaseCrashlytics.getInstance()
                    .recordException(
                            error);
            onError.invoke((Exception) error);
        }
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        // Null data or a null camera ends the call without releasing any buffer.
        if (data != null && camera != null) {
            super.onPreviewFrame(data, camera);
            // Only the first frame since construction is timed; the log reports its delay from the
            // start time held in StartupTimes.
            if (!this.firstFrameSeen) {
                this.firstFrameSeen = true;
                long now = System.currentTimeMillis();
                this.firstFrameTime = now;
                StartupTimes.firstFrameTime = now;
                FirebaseCrashlytics.getInstance()
                        .log(
                                "firstFrame duration " +
                                        (StartupTimes.firstFrameTime - StartupTimes.startTime));
            }
            // While a recognition is in progress and no frame processor is pending, the buffer
            // goes back to the camera and nothing else runs, not even the frame-rate tracker.
            if (this.recognizing && this.frameProcessor == null) {

                PreviewBuffers.release(camera, this, this);
                return;
            }

            FrameIntervalTracker tracker = this.fpsTracker;
            tracker.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            long lastTime = tracker.lastFrameTime;
            Long windowTotal = null;
            ArrayList intervals = (ArrayList) tracker.intervals;
            // The first frame only seeds lastFrameTime, since no interval exists yet.
            if (lastTime == 0) {
                tracker.lastFrameTime = currentTimeMillis;
            } else {
                long interval = currentTimeMillis - lastTime;
                tracker.lastFrameTime = currentTimeMillis;
                intervals.add(interval);
                tracker.intervalSum += interval;
                // windowTotal is set only once the list passes ten entries and its oldest entry is
                // dropped, so it is the sum of exactly the last ten intervals. Until the eleventh
                // interval it stays null and no frame is skipped. Example: ten intervals of 120 ms
                // give 1200.
                if (intervals.size() > 10) {
                    long longValue = ((Number) intervals.remove(0)).longValue();
                    tracker.intervalSum -= longValue;
                    windowTotal = Long.valueOf(tracker.intervalSum);
                }
            }
            // when the last ten frames took more than a second, every other frame is skipped
            if (windowTotal != null && windowTotal.longValue() > 1000 && this.frameCounter++ % 2 == 0) {
                // Frames are dropped only on even counts and only if no frame processor is
                // waiting. With steady 120 ms intervals, counts 0, 2 and 4 are released while 1
                // and 3 go on.
                if (this.frameProcessor == null) {

                    PreviewBuffers.release(camera, this, this);
                    return;
                }
            }
            long frameStartTime = System.currentTimeMillis();
            int rotationDegree = getRotationDegree();
            // The region is the whole preview; only its width and height are used below.
            Rect rect = new Rect(0, 0, previewSize.width, previewSize.height);
            if (!this.barcodeOnly) {
                long now = System.currentTimeMillis();
                // Object detection runs at most once per 1000 ms; frames in between still reach
                // the barcode pass.
                if (now - this.lastDetectionTime <= 1000) {
                    DebugLog.log("drop frame for object detection");
                } else {
                    this.lastDetectionTime = now;
                    ObjectDetectorHolder detectorHolder = this.detector;
                    if (detectorHolder != null) {
                        int width = rect.width();
                        int height = rect.height();
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        // ByteBuffer.wrap shares the preview array rather than copying it.
                        FrameImage input = new FrameImage(ByteBuffer.wrap(data), width, height, rotationDegree, 17);
                        FrameImage.recordCreation(17, 2, elapsedRealtime2, height, width, data.length, rotationDegree);
                        ImageProcessor processor = (ObjectDetectorImpl) detectorHolder.processor;
                        // the detector gets its own copy of the frame buffer
                        ByteBuffer source = input.buffer;
                        // The copy keeps the source's capacity, limit and position. Rewinding the
                        // source for the bulk put moves its position to the limit, so the position
                        // is restored afterwards.
                        if (source != null) {
                            int capacity = source.capacity();
                            int position = source.position();
                            ByteBuffer copy;
                            if (source.isDirect()) {
                                copy = ByteBuffer.allocateDirect(capacity);
                            } else {
                                copy = ByteBuffer.allocate(capacity);
                            }
                            ((Buffer) copy).limit(source.limit());
                            copy.put((ByteBuffer) ((Buffer) source).rewind());
                            ((Buffer) copy).position(position);
                            ((Buffer) source).position(position);
                            int frameWidth = input.width;
                            int frameHeight = input.height;
                            int frameRotation = input.rotation;
                            int frameFormat = input.format;
                            long elapsedRealtimeCopy = SystemClock.elapsedRealtime();
                            input = new FrameImage(copy, frameWidth, frameHeight, frameRotation, frameFormat);
                            FrameImage.recordCreation(frameFormat, 3, elapsedRealtimeCopy, frameHeight, frameWidth, copy.limit(), frameRotation);
                        }
                        // Both the success callback and the completion listener are dispatched on
                        // the main executor; notifyListeners is called after queuing the
                        // completion entry.
                        TaskImpl detection = processor.process(input);
                        DetectionCallback callback = new DetectionCallback(4, this);
                        SuccessListenerAdapter resultListener = new SuccessListenerAdapter(0, callback);
                        MainThreadExecutor executor = MainExecutors.main;
                        detection.addOnSuccessListener(executor, resultListener);
                        DetectionCompleteListener completeListener = new DetectionCompleteListener(this);
                        CompletionEntry completeEntry = new CompletionEntry(executor, completeListener);
                        detection.listenerQueue.add(completeEntry);
                        detection.notifyListeners();
                    }
                }
            }
            // The barcode pass runs when a frame processor is waiting or realtime QR is enabled;
            // otherwise the buffer is released at the end of the method.
            if (this.frameProcessor != null || this.realtimeQrEnabled) {
                MlBarcodeScanner scanner = this.getScanner();
                int width2 = rect.width();
                int height2 = rect.height();
                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                // A fresh wrap of the same preview array, not the detector's copy.
                FrameImage input = new FrameImage(ByteBuffer.wrap(data), width2, height2, rotationDegree, 17);
                FrameImage.recordCreation(17, 2, elapsedRealtime3, height2, width2, data.length, rotationDegree);
                BarcodeClientImpl client = (BarcodeClientImpl) scanner.client.getValue();
                TaskImpl task = client.process(input);
                // The continuation gets the frame size and completes workerTask, on which the
                // success, failure and completion listeners are registered.
                BarcodeContinuation successListener = new BarcodeContinuation(client, input.width, input.height);
                task.getClass();
                MainThreadExecutor executor = MainExecutors.main;
                TaskImpl workerTask = new TaskImpl();
                ContinuationEntry workerTaskListener = new ContinuationEntry(executor, successListener, workerTask, 1);
                task.listenerQueue.add(workerTaskListener);
                task.notifyListeners();
                // The success listener receives the frame start time, the raw array and the
                // camera.
                BarcodeSuccessListener successListener1 = new BarcodeSuccessListener(this, frameStartTime, data, camera);
                SuccessListenerAdapter successHandler = new SuccessListenerAdapter(1, successListener1);
                workerTask.addOnSuccessListener(executor, successHandler);
                workerTask.addOnFailureListener(executor, new FailureLogger(1));
                FrameCompleteListener failureListener = new FrameCompleteListener(camera, this);
                CompletionEntry failureHandler = new CompletionEntry(executor, failureListener);
                workerTask.listenerQueue.add(failureHandler);
                workerTask.notifyListeners();
                // The buffer is not released on this path; the completion listener receives the
                // camera and this view.
                return;
            }

            PreviewBuffers.release(camera, this, this);
            this.frameProcessor = null;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // Losing focus clears firstFrameTime, but firstFrameSeen stays true, so later frames do
        // not set it again.
        if (!z) {
            this.firstFrameTime = 0L;
        }
    }

    /**
     * Read by onPreviewFrame: while true, frames are dropped unless a frame processor exists.
     */
    public final void setRecognizing(boolean z) {
        this.recognizing = z;
    }

    public final void setResultHandler(ScanResultHandler resultHandler) {
        NullChecks.checkParameter(resultHandler, "resultHandler");
        this.resultHandler = resultHandler;
        // A detector is only created when not in barcode-only mode, matching onPreviewFrame, which
        // only runs detection when barcodeOnly is false.
        this.detector = this.barcodeOnly ? null : new ObjectDetectorHolder(13);
    }


}
