/*
 * STAND-IN for the camera device (used by the stand-in ProcessCameraProvider and ImageCapture).
 * Frames come from the image file named by the setting "scanner.camera.image" (system property,
 * or environment variable SCANNER_CAMERA_IMAGE); the file is read again when it changes. Bound
 * ImageAnalysis use cases get that image as YUV_420_888 frames (about thirty a second, as a
 * phone's camera; one at a time: the next frame waits until the analyzer closed the last one);
 * ImageCapture gets it as the captured photo; zoom, torch and focus keep plain state. Without the
 * setting no frame is sent and a capture fails like a camera that is not ready.
 */
package qr.barcode.scanner.camerax.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraDeviceStandIn implements Camera, CameraInfo, CameraControl {
    public static final String SETTING = "scanner.camera.image";
    private static final long FRAME_INTERVAL_MS = 33L;
    private static final float MAX_ZOOM = 4f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageAnalysis> analyses = new ArrayList<>();
    private final List<ImageCapture> captures = new ArrayList<>();
    private final List<ImageView> previewImages = new ArrayList<>();
    private final AtomicBoolean frameInFlight = new AtomicBoolean(false);
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
    private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new Zoom(1f));
    private final MutableLiveData<CameraState> cameraState = new MutableLiveData<>();
    private boolean running;
    private String loadedPath;
    private long loadedModified;
    private Bitmap image;

    public CameraDeviceStandIn(Context context) {
        this.context = context;
    }

    /** The image file named by the setting, or null when none is set. */
    public static String imagePath() {
        String path = System.getProperty(SETTING);
        if (path == null || path.isEmpty()) {
            path = System.getenv("SCANNER_CAMERA_IMAGE");
        }
        return path == null || path.isEmpty() ? null : path;
    }

    /** The current camera image (decoded from the file, re-read when the file changes). */
    public synchronized Bitmap currentImage() {
        String path = imagePath();
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        if (!path.equals(this.loadedPath) || file.lastModified() != this.loadedModified || this.image == null) {
            // Read through a JDK stream: BitmapFactory.decodeFile closes its file through libcore,
            // which Robolectric's interceptor can't do on Java 17 without --add-opens java.io.
            try (java.io.FileInputStream in = new java.io.FileInputStream(file)) {
                this.image = BitmapFactory.decodeStream(in);
            } catch (java.io.IOException e) {
                return null;
            }
            this.loadedPath = path;
            this.loadedModified = file.lastModified();
        }
        return this.image;
    }

    public Camera bind(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                this.analyses.add((ImageAnalysis) useCase);
            } else if (useCase instanceof Preview) {
                showPreview((Preview) useCase);
            } else if (useCase instanceof ImageCapture) {
                ImageCapture capture = (ImageCapture) useCase;
                this.captures.add(capture);
                capture.attachSource(new CaptureSource());
            }
        }
        // As CameraX does, frames flow while the owner is started and the use cases stay bound until it
        // is destroyed.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner o) {
                if (!running) {
                    running = true;
                    handler.postDelayed(CameraDeviceStandIn.this::pumpFrame, FRAME_INTERVAL_MS);
                }
            }

            @Override
            public void onStop(LifecycleOwner o) {
                running = false;
            }

            @Override
            public void onDestroy(LifecycleOwner o) {
                unbindAll();
            }
        });
        if (!this.running) {
            this.running = true;
            this.handler.postDelayed(this::pumpFrame, FRAME_INTERVAL_MS);
        }
        return this;
    }

    public void unbindAll() {
        this.running = false;
        this.handler.removeCallbacksAndMessages(null);
        for (ImageCapture capture : this.captures) {
            capture.attachSource(null);
        }
        this.captures.clear();
        this.analyses.clear();
        for (ImageView view : this.previewImages) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        this.previewImages.clear();
    }

    /**
     * Shows the camera image inside the PreviewView that asked for frames (found through its
     * surface provider), scaled to fill it as a camera preview would.
     */
    private void showPreview(Preview preview) {
        // The picture is set once at bind, so later changes to the file reach analysis and capture
        // but not the preview, unlike CameraX's live stream.
        Bitmap bitmap = currentImage();
        Preview.SurfaceProvider provider = preview.getSurfaceProvider();
        if (bitmap == null || provider == null) {
            return;
        }
        try {
            Field outer = provider.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            Object owner = outer.get(provider);
            if (!(owner instanceof FrameLayout)) {
                return;
            }
            FrameLayout previewView = (FrameLayout) owner;
            ImageView image = new ImageView(previewView.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageBitmap(bitmap);
            this.previewImages.add(image);
            this.handler.post(() -> previewView.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A provider that is not a PreviewView's gets no picture.
        }
    }

    private void pumpFrame() {
        if (!this.running) {
            return;
        }
        Bitmap bitmap = currentImage();
        if (bitmap != null && this.frameInFlight.compareAndSet(false, true)) {
            boolean sent = false;
            for (ImageAnalysis analysis : this.analyses) {
                sent |= deliver(analysis, bitmap);
            }
            if (!sent) {
                this.frameInFlight.set(false);
            }
        }
        this.handler.postDelayed(this::pumpFrame, FRAME_INTERVAL_MS);
    }

    /** Hands one YUV frame to the analyzer the app set on the use case, on its executor. */
    private boolean deliver(ImageAnalysis analysis, Bitmap bitmap) {
        try {
            // CameraX 1.5 keeps the analyzer set by setAnalyzer (and its executor) on the use case
            // itself; its internal analyzer holder is made only when a real camera pipeline starts.
            Field analyzerField = ImageAnalysis.class.getDeclaredField("mSubscribedAnalyzer");
            Field executorField = ImageAnalysis.class.getDeclaredField("mSubscribedAnalyzerExecutor");
            analyzerField.setAccessible(true);
            executorField.setAccessible(true);
            ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) analyzerField.get(analysis);
            Executor executor = (Executor) executorField.get(analysis);
            if (analyzer == null || executor == null) {
                return false;
            }
            FrameProxy frame = FrameProxy.yuv(bitmap, () -> this.frameInFlight.set(false));
            executor.execute(() -> analyzer.analyze(frame));
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    private final class CaptureSource implements ImageCapture.Source {
        @Override
        public void takePicture(ImageCapture capture, Executor executor, ImageCapture.OnImageCapturedCallback callback) {
            Bitmap bitmap = currentImage();
            if (bitmap == null) {
                executor.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "no camera image (set " + SETTING + ")", null)));
                return;
            }
            FrameProxy photo = FrameProxy.photo(bitmap);
            executor.execute(() -> {
                callback.onCaptureStarted();
                callback.onCaptureSuccess(photo);
            });
        }

        @Override
        public Size resolution() {
            Bitmap bitmap = currentImage();
            return bitmap == null ? null : new Size(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    // Camera

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public CameraConfig getExtendedConfig() {
        // Null here, where a CameraX camera always returns its config.
        return null;
    }

    // CameraInfo

    @Override
    public int getSensorRotationDegrees() {
        // Fixed at 0, where CameraX reports the sensor's real orientation.
        return 0;
    }

    @Override
    public int getSensorRotationDegrees(int relativeRotation) {
        return 0;
    }

    @Override
    public boolean hasFlashUnit() {
        // Claims a flash unit for every camera, where CameraX reports what the device has.
        return true;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return this.torchState;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return this.zoomState;
    }

    @Override
    public ExposureState getExposureState() {
        // Null, where CameraX always returns an exposure state, even for cameras without exposure
        // compensation.
        return null;
    }

    @Override
    public LiveData<CameraState> getCameraState() {
        // Never given a value, so observers see no state, while CameraX posts states such as OPEN.
        return this.cameraState;
    }

    @Override
    public String getImplementationType() {
        return "image-file stand-in";
    }

    @Override
    public CameraSelector getCameraSelector() {
        return CameraSelector.DEFAULT_BACK_CAMERA;
    }

    // CameraControl

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        // Always succeeds, while CameraX fails the future when the camera is not active or has no
        // flash.
        this.torchState.postValue(torch ? 1 : 0);
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        // Reports focus success at once and meters nothing.
        return Futures.immediateFuture(FocusMeteringResult.create(true));
    }

    @Override
    public ListenableFuture<Void> cancelFocusAndMetering() {
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        // Out-of-range ratios are clamped, so 6 gives 4 and 0.5 gives 1, where CameraX fails the
        // future with IllegalArgumentException.
        this.zoomState.postValue(new Zoom(Math.max(1f, Math.min(MAX_ZOOM, ratio))));
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        // Also clamped instead of failing as CameraX does; 0.5 maps to 1 + 0.5 × 3 = 2.5.
        float clamped = Math.max(0f, Math.min(1f, linearZoom));
        this.zoomState.postValue(new Zoom(1f + clamped * (MAX_ZOOM - 1f)));
        return Futures.immediateFuture(null);
    }

    @Override
    public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
        // Ignores the index and completes with 0, where CameraX applies it and completes with the
        // new index or fails when unsupported.
        return Futures.immediateFuture(0);
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return this.ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            // Fixed at 4 for every camera, where CameraX reports the device's limit.
            return MAX_ZOOM;
        }

        @Override
        public float getMinZoomRatio() {
            return 1f;
        }

        @Override
        public float getLinearZoom() {
            return (this.ratio - 1f) / (MAX_ZOOM - 1f);
        }
    }

    /** An image of the stand-in camera: YUV_420_888 for analysis, the bitmap itself for a photo. */
    static final class FrameProxy implements ImageProxy, ImageInfo {
        private final Bitmap bitmap;
        private final int format;
        private final PlaneProxy[] planes;
        private final Runnable onClose;
        private final long timestamp = System.nanoTime();
        private Rect cropRect;
        private boolean closed;

        private FrameProxy(Bitmap bitmap, int format, PlaneProxy[] planes, Runnable onClose) {
            this.bitmap = bitmap;
            this.format = format;
            this.planes = planes;
            this.onClose = onClose;
            this.cropRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        static FrameProxy photo(Bitmap bitmap) {
            // A photo with no planes, where CameraX's in-memory capture gives a JPEG whose bytes
            // sit in one plane.
            return new FrameProxy(bitmap, ImageFormat.FLEX_RGBA_8888, new PlaneProxy[0], null);
        }

        /** I420 planes (Y full size, U and V at half size, pixel stride 1) of the bitmap. */
        static FrameProxy yuv(Bitmap bitmap, Runnable onClose) {
            int w = bitmap.getWidth() & ~1;
            int h = bitmap.getHeight() & ~1;
            int[] argb = new int[w * h];
            bitmap.getPixels(argb, 0, bitmap.getWidth(), 0, 0, w, h);
            byte[] y = new byte[w * h];
            byte[] u = new byte[(w / 2) * (h / 2)];
            byte[] v = new byte[(w / 2) * (h / 2)];
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int c = argb[row * w + col];
                    int r = (c >> 16) & 0xff;
                    int g = (c >> 8) & 0xff;
                    int b = c & 0xff;
                    y[row * w + col] = (byte) Math.max(0, Math.min(255, ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                    if ((row & 1) == 0 && (col & 1) == 0) {
                        int i = (row / 2) * (w / 2) + col / 2;
                        u[i] = (byte) Math.max(0, Math.min(255, ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                        v[i] = (byte) Math.max(0, Math.min(255, ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                    }
                }
            }
            PlaneProxy[] planes = {new Plane(y, w), new Plane(u, w / 2), new Plane(v, w / 2)};
            Bitmap frame = w == bitmap.getWidth() && h == bitmap.getHeight() ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, w, h);
            return new FrameProxy(frame, ImageFormat.YUV_420_888, planes, onClose);
        }

        @Override
        public synchronized void close() {
            if (!this.closed) {
                this.closed = true;
                if (this.onClose != null) {
                    this.onClose.run();
                }
            }
        }

        @Override
        public Rect getCropRect() {
            return this.cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            this.cropRect = rect == null ? new Rect(0, 0, getWidth(), getHeight()) : rect;
        }

        @Override
        public int getFormat() {
            return this.format;
        }

        @Override
        public int getHeight() {
            return this.bitmap.getHeight();
        }

        @Override
        public int getWidth() {
            return this.bitmap.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return this.planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public Image getImage() {
            // Null, where a CameraX frame wraps a media Image, so code that reads the media Image
            // finds none.
            return null;
        }

        @Override
        public Bitmap toBitmap() {
            return this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }

        @Override
        public TagBundle getTagBundle() {
            return TagBundle.emptyBundle();
        }

        @Override
        public long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public int getRotationDegrees() {
            // Always 0, where CameraX reports how far to rotate the image upright.
            return 0;
        }

        @Override
        public void populateExifData(ExifData.Builder builder) {
        }
    }

    private static final class Plane implements ImageProxy.PlaneProxy {
        private final byte[] data;
        private final int rowStride;

        Plane(byte[] data, int rowStride) {
            this.data = data;
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return this.rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(this.data);
        }
    }
}
