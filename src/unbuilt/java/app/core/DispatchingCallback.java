/*
 * Packs many unrelated callbacks into one class: each constructor sets an int type and an Object
 * target, and each interface method casts target to the collaborator it needs. Methods that serve
 * several roles (create, applyWindowInsets, onApplyWindowInsets, apply, get, toString) switch on
 * type, while the others assume one fixed target class. A target of another class makes the cast
 * throw ClassCastException. BRADFORD and DEFAULT are prebuilt instances, getInstance lazily builds
 * a shared one, and the static encodeJpeg needs no instance at all.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.utils.ImageUtil$CodecFailedException;

import com.github.panpf.zoomimage.util.Logger$Level;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dockedtoolbar.DockedToolbarLayout;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.firebase.sessions.settings.LocalOverrideSettings;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneNumberDesc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;

public class DispatchingCallback implements AdaptationTransform, WindowInsetsListener, AdLoadListener, LoaderFactory, AssetFetcherFactory, SuccessContinuation, ResultCallback, ValueSupplier, ValueFunction, Continuation, PaddingInsetsListener {
  /**
   * Shared instance created on the first getInstance call, with type 0 and a null target.
   */
  public static DispatchingCallback instance;
  public static final RootTelemetryConfiguration defaultConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
  public static final DispatchingCallback BRADFORD;
  public static final DispatchingCallback DEFAULT;
  /**
   * Fixed by the constructor and read by the switching methods to pick a branch; methods without a
   * switch ignore it.
   */
  public final int type;
  /**
   * Holds the collaborator for the chosen role; its runtime class must match the cast in whichever
   * method is called.
   */
  public Object target;

  static {
    // Matrix reported as "Bradford" by toString
    float[] matrix = {0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F};
    // The nine floats become the target as the array itself, and type 1 makes toString return
    // "Bradford".
    BRADFORD = new DispatchingCallback(matrix, 1);
    // Type 2 leaves target null, so only methods that never read target, or that check it for
    // null, suit this instance.
    DEFAULT = new DispatchingCallback(2, false);
  }

  @Override
  public DataLoader create(EmojiMetadataRepo repo) {
    // Type 6 expects an AssetManager target and passes this as the factory; every other type
    // expects a Context target and asks repo for an Integer-to-InputStream loader.
    switch (type) {
      case 6:
        return new AssetResourceLoader(0, (AssetManager) target, this);
      default:
        return new AssetResourceLoader((Context) target, repo.build(Integer.class, InputStream.class));
    }
  }
  @Override
  public StreamFetcher createFetcher(AssetManager assets, String path) {
    // Reads neither type nor target, so any instance builds a fresh fetcher for the given asset
    // path.
    return new AssetFileFetcher(assets, path, 0);
  }

  public DispatchingCallback(int type, boolean flag) {
    this.type = type;
  }

  public DispatchingCallback(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  /**
   * Type 10 keeps the output for writeGroup and writeMessage and stores this in output.a, so each
   * refers to the other; a null output is rejected before either field is set.
   */
  public DispatchingCallback(com.google.crypto.tink.shaded.protobuf.d output) {
    this.type = 10;
    Arguments.requireNotNull(output, "output");
    this.target = output;
    output.a = this;
  }

  public DispatchingCallback(Definition definition, ComponentProvider provider) {
    // Type 4 makes get wrap whatever the provider supplies.
    this.type = 4;
    this.target = provider;
  }

  public DispatchingCallback(int type) {
    this.type = type;
    // The target follows the type: 15 gives the registry used by addDefinition, 25 the pattern
    // holder used by matchesNumberPattern, and any other value a 16-slot request vector used by
    // cancelAll and resumeAll.
    switch (type) {
      case 15:
        target = new DefinitionRegistry();
        break;
      case 25:
        target = new io.michaelrocks.libphonenumber.android.internal.a_2();
        break;
      default:
        target = new RequestVector(new PendingRequest2[16]);
        break;
    }
  }

  public DispatchingCallback(CameraDevice device, Handler handler) {
    this.type = 9;
    // From API 28 the device is checked with requireNonNull, so a null device throws here; the
    // older path wraps the handler and does not check the device.
    if (Build.VERSION.SDK_INT >= 28) {
      target = new CameraDeviceApi28(Objects.requireNonNull(device), null);
    } else {
      target = new CameraDeviceCompat(device, new HandlerHolder(handler));
    }
  }

  /**
   * Synchronized so that concurrent first calls create just one instance.
   */
  public static synchronized DispatchingCallback getInstance() {
    if (instance == null) {
      instance = new DispatchingCallback(0, false);
    }
    return instance;
  }

  public DispatchingCallback(QuirkSet quirks) {
    // Type 19 is the only role whose target extractJpeg can cast to JpegQuirkWorkaround.
    this.type = 19;
    this.target = new JpegQuirkWorkaround(quirks);
  }

  /**
   * Encodes the YUV image, cropped to cropRect, as JPEG at the requested quality and rotation,
   * then reads Exif back from the encoded bytes, because the new packet needs Exif that matches
   * them.
   */
  public static ImagePacket encodeJpeg(JpegInput input) throws ImageCaptureException {
    ImagePacket packet = input.packet;
    CameraImage image = (CameraImage) packet.data;
    Rect cropRect = packet.cropRect;
    byte[] bytes;
    try {
      bytes = androidx.camera.core.internal.utils.a_2.e(image, cropRect, input.jpegQuality, packet.rotationDegrees);
    } catch (ImageUtil$CodecFailedException e) {
      throw new ImageCaptureException(1, "Failed to encode the image to JPEG.", e);
    }
    ExifData exif;
    try {
      ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
      exif = new ExifData(new ExifReader(stream));
    } catch (IOException e) {
      throw new ImageCaptureException(0, "Failed to extract Exif from YUV-generated JPEG", e);
    }
    // The output now holds only the cropped region, so size and rect start at zero; for example a
    // cropRect of (100,50)-(740,530) gives size 640x480 and rect (0,0,640,480).
    Size size = new Size(cropRect.width(), cropRect.height());
    Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
    int rotationDegrees = packet.rotationDegrees;
    Matrix sensorToBuffer = packet.sensorToBufferTransform;
    RectF normalizedRect = TransformGeometry.NORMALIZED_RECT;
    // A copy is made so the input packet's matrix stays unchanged; translating by the crop corner
    // sends buffer point (100,50) to (0,0) in the cropped output.
    Matrix matrix = new Matrix(sensorToBuffer);
    matrix.postTranslate(-cropRect.left, -cropRect.top);
    CaptureResultInfo captureResult = packet.captureResult;
    // Format 256 is the ImageFormat.JPEG code, matching the bytes just encoded.
    return new ImagePacket(bytes, exif, 256, size, rect, rotationDegrees, matrix, captureResult);
  }

  /**
   * Copies the first plane's JPEG bytes into a new array and, only when the quirk is present, may
   * cut off leading bytes that come before an embedded start-of-image marker; metadata is taken
   * unchanged from the input packet.
   */
  public ImagePacket extractJpeg(JpegInput input, int format) {
    ImagePacket packet = input.packet;
    JpegQuirkWorkaround workaround = (JpegQuirkWorkaround) this.target;
    CameraImage image = (CameraImage) packet.data;
    IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) workaround.quirk;
    int start = 0;
    byte[] bytes;
    if (quirk != null) {
      ByteBuffer buffer = image.getPlanes()[0].getBuffer();
      int capacity = buffer.capacity();
      bytes = new byte[capacity];
      ((Buffer) buffer).rewind();
      buffer.get(bytes);
      // Both scans start at offset 2, just past the two bytes of the leading start-of-image
      // marker.
      int searchPos = 2;
      int markerPos = 2;
      // Walk the marker segments up to start of scan; if they are broken, look for the next SOI marker instead.
      while (true) {
        byte marker;
        // The walk stays valid only while a full 4-byte marker header fits and each segment begins
        // with 0xFF (-1 as a signed byte).
        if (markerPos + 4 <= capacity && (marker = bytes[markerPos]) == -1) {
          if (marker != -1 || bytes[markerPos + 1] != -38) {
            // Any marker other than start of scan (0xFF 0xDA, second byte -38) is skipped by its
            // big-endian length plus 2 for the marker bytes; bytes FF E1 00 10 at offset 2 move
            // the walk to 2+16+2 = 20.
            markerPos += ((bytes[markerPos + 2] & 0xff) << 8 | bytes[markerPos + 3] & 0xff) + 2;
            continue;
          }
        } else {
          while (true) {
            int next = searchPos + 1;
            if (next > capacity) {
              start = -1;
              break;
            }
            // Looks for 0xFF 0xD8 (-1, -40); finding it at offset 6, for example, makes the result
            // bytes 6 up to the buffer limit.
            if (bytes[searchPos] == -1 && bytes[next] == -40) {
              start = searchPos;
              break;
            }
            searchPos = next;
          }
          // With no marker found, the loop ends and the full copy is kept untrimmed.
          if (start == -1) {
            break;
          }
        }
        // Reached with start 0 when the walk hits start of scan, or with the found offset after a
        // search; either way the copy stops at the buffer limit, not its capacity.
        bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
        break;
      }
    } else {
      // Without the quirk the bytes are copied whole and unchanged.
      ByteBuffer buffer = image.getPlanes()[0].getBuffer();
      bytes = new byte[buffer.capacity()];
      ((Buffer) buffer).rewind();
      buffer.get(bytes);
    }
    ExifData exif = packet.exif;
    // The input packet must already carry Exif; a null value throws here instead of producing a
    // packet without metadata.
    Objects.requireNonNull(exif);
    Size size = packet.size;
    Rect cropRect = packet.cropRect;
    int rotationDegrees = packet.rotationDegrees;
    Matrix sensorToBuffer = packet.sensorToBufferTransform;
    CaptureResultInfo captureResult = packet.captureResult;
    return new ImagePacket(bytes, exif, format, size, cropRect, rotationDegrees, sensorToBuffer, captureResult);
  }

  /**
   * Type 25 only: an empty pattern gives false, and a match counts only when the pattern covers
   * the whole sequence; a three-digit pattern against "1234" passes lookingAt but fails matches,
   * so the result is false.
   */
  public boolean matchesNumberPattern(CharSequence sequence, Phonemetadata$PhoneNumberDesc desc) {
    final var s = desc.b();
    if (s.length() == 0) return false;
    Matcher m = ((io.michaelrocks.libphonenumber.android.internal.a_2) target).a(s).matcher(sequence);
    if (!m.lookingAt()) return false;
    if (m.matches()) return true;
    return false;
  }

  @Override
  public void onAdLoaded(Object o) {
    AdCallbackRegistry callbackRegistry = (AdCallbackRegistry) o;
    BannerAdAdapter connection = (BannerAdAdapter) target;
    // Records the load time and ends the loading state before the callbacks are installed.
    connection.loadedAt = System.currentTimeMillis();
    connection.markLoadFinished();
    callbackRegistry.setAdEventCallback(
        new AdEventForwarder(this, 3));
    callbackRegistry.setBannerAdRefreshCallback(
        new RefreshCallback());
    // Posts the loaded task only when there is somewhere to show the ad, and sets shown afterward
    // so later loads on the same adapter do not post it again.
    if ((connection.displayTarget != null) && !connection.shown) {
      connection.post(new AdLoadedTask(this, 2));
      connection.shown = Boolean.TRUE;
    }
  }

  @Override
  public void onAdFailedToLoad(LoadAdError e) {
    new StringBuilder("onAdFailedToLoad ").append(e);
    AdLoaderBase connection = (BannerAdAdapter) target;
    connection.markLoadFinished();
    connection.post(new AdFailureTask(3, this, e));
  }

  @Override
  public InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets, PaddingState padding) {
    // Type 14 handles a docked toolbar; any other type expects a NavigationRailView target.
    switch (type) {
      case 14: {
        // DockedToolbarLayout case
        final var layout2 = (DockedToolbarLayout) this.target;
        final var bottomFlag = layout2.b;
        final var topFlag = layout2.a;

        // Each nullable flag means: null follows gravity and fitsSystemWindows, true forces the
        // inset, false forces zero; the block is skipped only when both flags are false.
        if (topFlag == null || bottomFlag == null || topFlag || bottomFlag) {
          final InsetValues insetValues = insets.impl.getInsets(143);
          int top = 0;
          int bottom = 0;

          final ViewGroup.LayoutParams params = view.getLayoutParams();
          // 48 and 80 are Gravity.TOP and Gravity.BOTTOM, so each edge takes its inset only when
          // the gravity test for that edge passes.
          if (DockedToolbarLayout.a(layout2, params, 48) && topFlag == null && layout2.getFitsSystemWindows()) {
            top = insetValues.top;
          }
          if (DockedToolbarLayout.a(layout2, params, 80) && bottomFlag == null && layout2.getFitsSystemWindows()) {
            bottom = insetValues.bottom;
          }
          if (bottomFlag != null) {
            if (bottomFlag) bottom = insetValues.bottom;
            else bottom = 0;
          }
          if (topFlag != null) {
            if (topFlag) top = insetValues.top;
            else top = 0;
          }
          // Insets are added to the padding recorded in the padding state, so a stored top of 8
          // with a top inset of 24 gives 32.
          padding.paddingTop += top;
          padding.paddingBottom += bottom;
          view.setPaddingRelative(padding.paddingStart, padding.paddingTop, padding.paddingEnd, padding.paddingBottom);
        }
        return insets;
      }
      default: {
        InsetsImpl windowInsets = insets.impl;
        InsetValues systemBars = windowInsets.getInsets(7);
        InsetValues displayCutout = windowInsets.getInsets(128);
        NavigationRailView navigationRailView = (NavigationRailView) target;
        Boolean bool = navigationRailView.j;
        // Each side's nullable override wins, and null falls back to the rail's fitsSystemWindows
        // setting.
        boolean paddingTopSystemWindowInsets = bool != null ? bool : navigationRailView.getFitsSystemWindows();
        if (paddingTopSystemWindowInsets) {
          padding.paddingTop += systemBars.top;
        }
        Boolean bool2 = navigationRailView.k;
        boolean paddingBottomSystemWindowInsets = bool2 != null ? bool2 : navigationRailView.getFitsSystemWindows();
        if (paddingBottomSystemWindowInsets) {
          padding.paddingBottom += systemBars.bottom;
        }
        Boolean bool3 = navigationRailView.l;
        boolean paddingStartSystemWindowInsets = bool3 != null ? bool3 : navigationRailView.getFitsSystemWindows();
        if (paddingStartSystemWindowInsets) {
          // Start padding takes the larger of the system-bar and cutout insets on the start edge,
          // which is the right edge in RTL; in LTR with bars.left 0 and cutout.left 40 it adds 40,
          // and end padding is never changed.
          if (ViewLayouts.isRtl(view)) {
            padding.paddingStart += Math.max(systemBars.right, displayCutout.right);
          } else {
            padding.paddingStart += Math.max(systemBars.left, displayCutout.left);
          }
        }
        view.setPaddingRelative(
            padding.paddingStart,
            padding.paddingTop,
            padding.paddingEnd,
            padding.paddingBottom);
        return insets;
      }
    }
  }

  @Override
  public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
    switch (type) {
      case 5: {
        AppBarLayout layout = (AppBarLayout) target;

        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        InsetsSnapshot appliedInsets = layout.getFitsSystemWindows() ? insets : null;
        // Redraw and relayout happen only when the stored insets change, not on every dispatch.
        if (!Objects.equals(layout.g, appliedInsets)) {
          layout.g = appliedInsets;
          // Drawing is turned off when layout.x is null or the top inset is zero or less.
          layout.setWillNotDraw(layout.x == null || layout.getTopInset() <= 0);
          layout.requestLayout();
        }
        return insets;
      }
      default: {
        InsetsConsumer listener = (InsetsConsumer) target;
        // Left, top and right are copied and then applied; the bottom inset is not passed on.
        listener.insetLeft = insets.leftInset();
        listener.insetTop = insets.topInset();
        listener.insetRight = insets.rightInset();
        listener.applyInsets();
        return insets;
      }
    }
  }

  @Override
  public void onFailure(Throwable e) {
    androidx.concurrent.futures.b_2 completer = (androidx.concurrent.futures.b_2) target;
    // A timeout goes to d as the error; any other failure calls b with an empty immutable list, so
    // callers see an empty result and not an error.
    if (e instanceof TimeoutException) {
      completer.d(e);
    } else {
      completer.b(Collections.emptyList());
    }
  }

  /** Extracts the registration token from the bundle the task completed with. */
  @Override
  public String then(Task task) throws IOException {
    // getResult with IOException.class lets a task that failed with IOException rethrow it
    // unchanged.
    Bundle response = (Bundle) ((Task<?>) task).getResult(IOException.class);
    if (response == null) {
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
    // The keys are checked in a fixed order: registration_id, then unregistered, then error.
    String token = response.getString("registration_id");
    if (token != null) {
      return token;
    }

    String err = response.getString("unregistered");
    if (err != null) {
      return err;
    }
    err = response.getString("error");
    // "RST" maps to INSTANCE_ID_RESET, any other error text becomes the exception message, and a
    // bundle with none of the keys ends in SERVICE_NOT_AVAILABLE.
    if ("RST".equals(err)) {
      throw new IOException("INSTANCE_ID_RESET");
    } else if (err != null) {
      throw new IOException(err);
    } else {
      final String string = String.valueOf(response);
      int length = string.length();
      final StringBuilder tmpRet = new StringBuilder(21 + length);
      new Throwable();
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
  }

  @Override
  public Object apply(Object o) {
    switch (type) {
      // Type 17 sorts the incoming list in place with the comparator target and returns that same
      // list.
      case 17: {
        List list = (List) o;
        Collections.sort(list, (ItemComparator) target);
        return list;
      }
      default:
        // Any other type passes o as a one-element array to the target's function b and rejects a
        // null result with NullPointerException.
        Object result = ((io.reactivex.internal.operators.maybe.g) target).b.apply(new Object[]{o});
        java.util.Objects.requireNonNull(result, "The zipper returned a null value");
        return result;
    }
  }

  @Override
  public void onSuccess(Object o) {
    List list = (List) o;
    // getClass throws on a null list; the copy keeps later changes to the incoming list out of the
    // value passed to b.
    list.getClass();
    ArrayList copy = new ArrayList(list);
    ((androidx.concurrent.futures.b_2) target).b(copy);
  }

  @Override
  public String toString() {
    switch (type) {
      case 1:
        return "Bradford";
      default:
        return super.toString();
    }
  }

  public void writeGroup(int field, Object group, FieldSchema schema) {
    final var droidGroup = (GroupMessage) group;
    // d.a is this callback when the type 10 constructor linked them, so the group body is written
    // through the same writer.
    final var d = (com.google.crypto.tink.shaded.protobuf.d) target;
    // Wire types 3 and 4 are the protobuf start-group and end-group tags that bracket the group
    // body under the same field number.
    d.v(field, 3);
    schema.writeTo(droidGroup, d.a);
    d.v(field, 4);
  }

  public void writeMessage(int field, Object message, FieldSchema schema) {
    final var count = (com.google.crypto.tink.shaded.protobuf.a_2) message;
    final var outer = this;
    final var d = (com.google.crypto.tink.shaded.protobuf.d) target;
    // Wire type 2 is length-delimited, so the size from c(schema) must be written before the body
    // it measures.
    d.v(field, 2);
    d.x(count.c(schema));
    schema.writeTo(count, outer);
  }

  public void hideKeyboard() {
    final var view = (View) target;
    // A null target makes this a no-op.
    if (view != null) {
      final var imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public void onContentSizeChanged(long contentSize) {
    ZoomStateModel state = ((ZoomHost) target).zoomState;
    // The packed size is rounded to whole pixels and published to the state before the engine is
    // updated.
    final var val = SizeConversions.roundToIntSize(contentSize);
    StateHolder sizeState = state.contentSize;
    PackedSize packed = new PackedSize(val);
    ((MutableStateHolder) sizeState).setValue(packed);
    com.github.panpf.zoomimage.zoom.internal.a_2 engine = state.zoomEngine;
    long originSize = SizeConversions.toIntSizeCompat(val);
    // The engine part runs only on the main thread.
    ThreadChecks.requireMainThread();
    // Unchanged sizes end here, so repeated calls with the same size neither log nor notify the
    // engine.
    if (!PackedSizeOps.isEqual(engine.f, originSize)) {
      engine.f = originSize;
      ZoomLogger logger = engine.a;
      Logger$Level level = Logger$Level.Debug;
      // Logging happens only when Debug is at or above the logger's minimum level.
      if (level.compareTo(logger.minLevel) >= 0) {
        String message = "ZoomableState. contentOriginSize=" + PackedSizeOps.describe(originSize);
        logger.pipeline.log(level, logger.tag, message);
      }
      com.github.panpf.zoomimage.zoom.internal.a_2.g(engine, "contentOriginSizeChanged");
    }
  }

  public void cancelAll(CancellationException exception) {
    var requests = (RequestVector) target;
    int i, size;
    size = requests.size;
    CancellableRequest[] cancellableContinuations;
    // The continuations are copied first so the cancel loop does not read the vector, whose size
    // must reach zero once each one is cancelled.
    cancellableContinuations = new CancellableRequest[size];
    for (i = 0; i < size; ++i) {
      cancellableContinuations[i] = ((PendingRequest2) requests.content[i]).continuation;
    }
    for (i = 0; i < size; ++i) {
      final var cancellableContinuation = cancellableContinuations[i];
      cancellableContinuation.cancel(exception);
    }
    if (requests.size != 0) Errors.illegalState(
        "uncancelled requests present");
  }

  @Override
  public Task then(Object o) {
    SettingsData settings = (SettingsData) o;
    final CrashContext outer = (CrashContext) target;

    // A null settings value finishes at once with a null result and leaves the controller
    // untouched.
    if (settings == null) {
      return Tasks.forResult(null);
    }

    com.google.firebase.crashlytics.internal.common.a_2 controller = (com.google.firebase.crashlytics.internal.common.a_2) outer.controller;
    // The static a runs before m.x, and q is given its null result last.
    com.google.firebase.crashlytics.internal.common.a_2.a(controller);
    controller.m.x(null, controller.e.a);
    ((com.google.firebase.crashlytics.internal.common.a_2) outer.controller).q.trySetResult(null);

    return Tasks.forResult(null);
  }

  @Override
  public Object get() {
    switch (type) {
      case 4:
        // Type 4 wraps each component the provider returns; any other type builds
        // LocalOverrideSettings from the holder's context.
        BaseComponent delegate = (BaseComponent) (((ComponentProvider) target).get());
        return new ComponentWrapper(delegate);
      default:
        Context context = (Context) ((ContextHolder) target).context;
        return new LocalOverrideSettings(context);
    }
  }

  public void focusView() {
    final var editTextCurrent = (View) target;
    if (editTextCurrent != null) {
      View fV = editTextCurrent;
      // A target that is neither in edit mode nor a text editor hands off to the view focused in
      // its root; otherwise the target asks for focus itself.
      if (!fV.isInEditMode()
          && !fV.onCheckIsTextEditor()) {
        fV = editTextCurrent.getRootView().findFocus();
      } else {
        fV.requestFocus();
      }
      // With nothing focused, the root's android.R.id.content view is used.
      if (fV == null) {
        // Nothing has focus; fall back to the content view.
        fV = editTextCurrent.getRootView().findViewById(android.R.id.content);
      }
      // The task is posted only for a view whose window has focus.
      if (fV != null && fV.hasWindowFocus()) {
        fV.post(new ViewTask(4, fV));
      }
    }
  }

  public void addDefinition(Definition definition) {
    // Type 15 only; the value returned by register is discarded.
    FormatUtil.discard(((DefinitionRegistry) target).register(definition));
  }

  public void resumeAll() {
    var requests = (RequestVector) target;
    w43 range = RangeUtil.until(0, requests.size);
    int index = range.a;
    int last = range.b;
    // Resumes each entry from index a through b inclusive; the guard skips an empty range, and the
    // vector is cleared even then.
    if (index <= last) {
      while (true) {
        ((PendingRequest2) requests.content[index]).continuation.resumeWith(zn6.a);
        if (index == last) {
          break;
        }
        index++;
      }
    }
    requests.clear();
  }
}
