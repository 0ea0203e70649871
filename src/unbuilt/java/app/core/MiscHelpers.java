/*
 * Gathers unrelated helpers. Static methods convert strings and files to FsPath values, build
 * in-app message models from proto data, and map "key_" strings to localized text. Instances
 * implement many single-method interfaces at once. The kind field, set by the chosen constructor,
 * decides what get() returns. The static instances are shared and prebuilt for the kinds used
 * elsewhere.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.util.logging.Level;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import okio.ByteString;

import org.slf4j.helpers.NOPLogger;

import qr.barcode.scanner.ScannerApp;

public class MiscHelpers
    implements ByteRangeReader, LoggerSource, EqualityTest, InstanceProvider, SuccessContinuation, Listener2,
    MediaSourceBinder, TextRangeCalculator, ShapeStep, TargetClearer, DefaultFactory {

  public static final MiscHelpers TYPE_ONE;

  public static final MiscHelpers TYPE_TWO;

  public static final MiscHelpers TYPE_THREE;

  public static final MiscHelpers TYPE_FOUR;

  public static final MiscHelpers TYPE_FIVE;

  public static final KindedHelper SHARED_TYPE_THREE;

  public static final MiscHelpers TYPE_SEVEN;

  public final int kind;

  static {
    // None of these kinds is 17, so get() on any shared instance returns the shared scheduler.
    TYPE_ONE = new MiscHelpers(1);
    TYPE_TWO = new MiscHelpers(2);
    TYPE_THREE = new MiscHelpers(3);
    TYPE_FOUR = new MiscHelpers(4);
    TYPE_FIVE = new MiscHelpers(5);
    SHARED_TYPE_THREE = new KindedHelper(3);
    TYPE_SEVEN = new MiscHelpers(7);
  }

  public MiscHelpers(int i) {
    this.kind = i;
  }

  /**
   * Returns false only when the final name in the path ends in ".class". The name is taken after
   * the slash separator, or after a backslash when no slash is found. A path with a drive letter
   * and no separator, whose bytes report e() == 2, counts as an empty name, so it returns true.
   */
  public static final boolean isNotClassFile(FsPath path) {
    final FsPath root = FsPathDefaults.ROOT;
    ByteString byteString = path.bytes;
    int n = ByteString.n(byteString, PathBytes.SLASH);
    if (n == -1) {
      n = ByteString.n(path.bytes, PathBytes.BACKSLASH);
    }
    if (n != -1) {
      byteString = ByteString.t(byteString, n + 1, 0, 2);
    } else if (path.driveLetter() != null && byteString.e() == 2) {
      byteString = ByteString.EMPTY;
    }
    return true ^ JsonUtils.endsWith(byteString.w(), ".class", true);
  }

  /**
   * Starts from the builder's action URL and adds a button only when the proto differs from its
   * default instance. A default button yields a model with a null button. Otherwise both the
   * button and its text need non-empty hex colors. The text color is checked first, so a button
   * with a color but a text without one fails on "Text model must have a color".
   */
  public static ActionModel buildButton(ActionProto action, ButtonProto button) {
    final ModelBuilder createBuilder = createBuilder(action);
    if (!button.equals(ButtonProto.getDefaultInstance())) {
      String u = null;
      String u2 =
          !TextUtils.isEmpty(button.getButtonHexColor())
              ? button.getButtonHexColor()
              : null;
      TextModel textModel = null;
      if (button.hasText()) {
        TextProto w = button.getText();
        String w2 = !TextUtils.isEmpty(w.getText()) ? w.getText() : null;
        if (!TextUtils.isEmpty(w.getHexColor())) {
          u = w.getHexColor();
        }
        // Empty label text is allowed and becomes null. Only the color is mandatory.
        if (TextUtils.isEmpty(u)) {
          throw new IllegalArgumentException("Text model must have a color");
        }
        textModel = new TextModel(w2, u);
      }
      if (TextUtils.isEmpty(u2)) {
        throw new IllegalArgumentException("Button model must have a color");
      }
      // A button that has a color but no text proto fails here with "Button model must have text".
      if (textModel == null) {
        throw new IllegalArgumentException("Button model must have text");
      }
      createBuilder.button = new ButtonModel(textModel, u2);
    }
    return new ActionModel((String) createBuilder.actionUrl, (ButtonModel) createBuilder.button);
  }

  /**
   * actionUrl is set only when the proto URL is non-empty. Otherwise it keeps the builder's
   * initial value.
   */
  public static ModelBuilder createBuilder(ActionProto action) {
    final ModelBuilder builder = new ModelBuilder(1, false);
    if (!TextUtils.isEmpty(action.getActionUrl())) {
      final String u = action.getActionUrl();
      if (!TextUtils.isEmpty(u)) {
        builder.actionUrl = u;
      }
    }
    return builder;
  }

  /**
   * The color is required and the text is optional. For example, text "" with color "#000" gives a
   * TextModel with null text, while a missing color throws.
   */
  public static TextModel buildTextModel(TextProto text) {
    final String v = text.getHexColor();
    String w = null;
    final String u =
        !TextUtils.isEmpty(v)
            ? text.getHexColor()
            : null;
    if (!TextUtils.isEmpty(text.getText())) {
      w = text.getText();
    }
    if (!TextUtils.isEmpty(u)) {
      return new TextModel(w, u);
    }
    throw new IllegalArgumentException("Text model must have a color");
  }

  /**
   * Encodes the string as UTF-8 into a buffer and parses it into an FsPath through
   * PathBytes.toPath.
   */
  public static FsPath stringToPath(String str) {
    NullChecks.checkParameterNotNull(str, "<this>");
    final ByteString byteString = PathBytes.SLASH;
    final Utf8Buffer buffer = new Utf8Buffer();
    buffer.writeUtf8(str);
    return PathBytes.toPath(buffer, false);
  }

  /**
   * Uses the platform string form of the File, so relative files stay relative.
   */
  public static FsPath fileToPath(File file) {
    final String str = FsPath.SEPARATOR;
    NullChecks.checkParameterNotNull(file, "<this>");
    String string = file.toString();
    NullChecks.checkExpressionNotNull(string, "toString(...)");
    return stringToPath(string);
  }

  /**
   * Strings without the "key_" prefix come back unchanged. For example, "Hello" returns "Hello".
   * Known keys resolve to app resource strings, so "key_hot_offer" returns R.string.hot_offer. An
   * unknown key such as "key_x" returns null, so callers must handle null.
   */
  public static String getLocalizedString(String str) {
    NullChecks.checkParameterNotNull(str, "keyOrText");
    if (!JsonUtils.startsWith(str, "key_", false)) {
      return str;
    }
    switch (str) {
      case "key_fire_best_offer":
        final ScannerApp instance4 = ScannerApp.instance;
        return TextConcat.concat("", ContextHolder.getAppContext().getString(R.string.best_offer));
      case "key_hot_offer":
        final ScannerApp instance5 = ScannerApp.instance;
        return ContextHolder.getAppContext().getString(R.string.hot_offer);
      case "key_default_desc":
        final ScannerApp instance6 = ScannerApp.instance;
        return ContextHolder.getAppContext().getString(R.string.join_premium);
      case "key_welcome_desc":
        final ScannerApp instance = ScannerApp.instance;
        return ContextHolder.getAppContext().getString(R.string.welcome_offer_text);
      case "key_loyalty_desc":
        final ScannerApp instance2 = ScannerApp.instance;
        return ContextHolder.getAppContext().getString(R.string.loyalty_offer_text);
      case "key_clock_50_off":
        final ScannerApp instance3 = ScannerApp.instance;
        return TextConcat.concat("", ContextHolder.getAppContext().getString(R.string.discount_50_off));
      case "key_fire_hot_offer":
        final ScannerApp instance7 = ScannerApp.instance;
        return TextConcat.concat("", ContextHolder.getAppContext().getString(R.string.hot_offer));
      default:
        return null;
    }
  }

  @Override
  public byte byteAt(dramerex.zt3 bytes, int i) {
    return bytes.a(i);
  }

  @Override
  public LogSink getLogger(String str) {
    // Ignores the requested name. Every caller gets the SLF4J no-op logger, so nothing logged
    // through it is recorded.
    return NOPLogger.NOP_LOGGER;
  }

  @Override
  public boolean isEqual(Object a, Object b) {
    // Reports inequality even for the same object, so no two values ever compare equal through
    // this test.
    return false;
  }

  @Override
  public Object get() {
    // Kind 17 yields a fresh ProvidedValue on every call. Every other kind returns the one shared
    // scheduler and throws if it has not been set yet.
    switch (this.kind) {
      case 17:
        return new ProvidedValue();
      default:
        final WorkScheduler a = SchedulerHolder.scheduler;
        if (a == null) {
          throw new NullPointerException("scheduler == null");
        }
        return a;
    }
  }

  @Override
  public void onEvent(Object event) {
  }

  /**
   * True only for instances of the AlternateType subclass.
   */
  public boolean isAlternate() {
    return this instanceof AlternateType;
  }

  /**
   * Creates the BillingHolder singleton on first use from the application context, which outlives
   * the caller's activity. The lock is this MiscHelpers object.
   */
  public synchronized BillingHolder getInstance(Context context) {
    NullChecks.checkParameterNotNull(context, "context");
    if (BillingHolder.instance == null) {
      final Context applicationContext = context.getApplicationContext();
      NullChecks.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
      BillingHolder.instance = new BillingHolder(applicationContext);
    }
    final BillingHolder holder = BillingHolder.instance;
    NullChecks.checkNotNull(holder);
    return holder;
  }

  @Override
  public void setDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
    final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
    // Passing the offset and length limits reading to the asset's own slice of the shared file
    // descriptor.
    mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(),
        assetFileDescriptor.getLength());
  }

  @Override
  public long computeTimestamp(int i, LayoutContext layoutContext) {
    final String b = ((CachedTextLayout) layoutContext.layout).source.annotatedText.text;
    return TextRanges.pack(TextBoundaries.findStart(b, i), TextBoundaries.findEnd(b, i));
  }

  public void applyScale(float f, float f2, float f3, ShapePath shapePath) {
    // Only the first argument is used: the path gets a straight line to (f, 0).
    shapePath.lineTo(f, 0.0f);
  }

  public Signature[] getSigningSignatures(PackageManager packageManager, String packageName)
      throws PackageManager.NameNotFoundException {
    return packageManager.getPackageInfo(packageName, 64).signatures;
  }

  @Override
  public Task then(Object obj) {
    // The input is ignored, and the result is an already-completed task holding true.
    final Void void1 = (Void) obj;
    return Tasks.forResult(true);
  }

  @Override
  public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
    final AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
    mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(),
        assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
  }

  /**
   * The owner argument is not stored. Only the kind is kept.
   */
  public MiscHelpers(Object owner, int kind) {
    this.kind = kind;
  }

  @Override
  public dramerex.zt3 copyRange(dramerex.zt3 bytes, int i, int i2) {
    // Requires 0 <= i <= i2 <= array length. The copy is the half-open range [i, i2). For example,
    // i=2 and i2=5 copies 3 bytes, and i == i2 gives an empty array.
    if (i < 0 || i > i2 || i2 > bytes.a.length) {
      throw new IndexOutOfBoundsException();
    }
    final byte[] a = bytes.a;
    final int n = i2 - i;
    byte[] array;
    if (n == 0) {
      array = new byte[0];
    } else {
      array = new byte[n];
      System.arraycopy(a, i, array, 0, n);
    }
    return new dramerex.zt3(array);
  }

  /**
   * The flag is ignored, and the kind is always 29.
   */
  public MiscHelpers(boolean flag) {
    this.kind = 29;
  }

  @Override
  public DefaultFactory createDefault() {
    // Each call returns a new kind-29 instance, not a shared one.
    final MiscHelpers helpers = new MiscHelpers(false);
    return helpers;
  }


  public MiscHelpers(SSLSession session) {
    // The cipher suite and first certificates are read but not kept.
    this.kind = 18;
    session.getCipherSuite();
    final Certificate[] localCertificates = session.getLocalCertificates();
    if (localCertificates != null) {
      final Certificate localCertificate = localCertificates[0];
    }
    try {
      final Certificate[] peerCertificates = session.getPeerCertificates();
      if (peerCertificates != null) {
        final Certificate peerCertificate = peerCertificates[0];
      }
    } catch (SSLPeerUnverifiedException ex) {
      SecurityLog.LOGGER.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), ex);
    }
  }

  @Override
  public void clearTarget(ClearableTarget target) {
    target.clear();
  }
}
