/*
 * Gathers many small, mostly stateless implementations behind one class that implements nine
 * interfaces. Its methods cover gRPC status-code encoding and parsing, timer executor creation and
 * shutdown, an attestation message listener, premium offer definitions, a delimiter lookup and a
 * table-based value lookup. Static fields hold nine alignment biases, six scale-mode resolvers, a
 * default scale mode and five shared instances. Several interface methods do nothing or return
 * null, so callers must not expect data from them.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.content.Context;
import android.util.Log;

import io.grpc.Status$Code;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.json.JSONObject;

import qr.barcode.scanner.ScannerApp;

public final class SharedHandlers
   implements JsMessageListener,
   SharedResource,
   AsciiMarshaller,
   ValueProvider,
   PolicyFactory,
   KeyValueStore,
   LifecycleCallback,
   ReleaseHandler,
   EventSink {
   public static final AlignmentBias ALIGN_BOTTOM_CENTER;
   public static final AlignmentBias ALIGN_BOTTOM_END;
   public static final AlignmentBias ALIGN_BOTTOM_START;
   public static final AlignmentBias ALIGN_CENTER;
   public static final AlignmentBias ALIGN_CENTER_END;
   public static final AlignmentBias ALIGN_CENTER_START;
   public static final AlignmentBias ALIGN_TOP_CENTER;
   public static final AlignmentBias ALIGN_TOP_END;
   public static final AlignmentBias ALIGN_TOP_START;
   public static final DefaultScaleMode DEFAULT_MARKER;
   public static final SharedHandlers FIRST_INSTANCE;
   public static final SharedHandlers SECOND_INSTANCE;
   public static final SharedHandlers THIRD_INSTANCE;
   public static final SharedHandlers FOURTH_INSTANCE;
   public static final SharedHandlers FIFTH_INSTANCE;
   public static SharedHandlers instance;
   public static final ScaleModeResolver MODE_FIVE;
   public static final ScaleModeResolver MODE_FOUR;
   public static final ScaleModeResolver MODE_ONE;
   public static final ScaleModeResolver MODE_THREE;
   public static final ScaleModeResolver MODE_TWO;
   public static final ScaleModeResolver MODE_ZERO;

   static {
      // The first value varies with START, CENTER and END and the second with TOP, CENTER and
      // BOTTOM, each taking -1, 0 or 1.
      ALIGN_TOP_START = new AlignmentBias(-1.0F, -1.0F);
      ALIGN_TOP_CENTER = new AlignmentBias(0.0F, -1.0F);
      ALIGN_TOP_END = new AlignmentBias(1.0F, -1.0F);
      ALIGN_CENTER_START = new AlignmentBias(-1.0F, 0.0F);
      ALIGN_CENTER = new AlignmentBias(0.0F, 0.0F);
      ALIGN_CENTER_END = new AlignmentBias(1.0F, 0.0F);
      ALIGN_BOTTOM_START = new AlignmentBias(-1.0F, 1.0F);
      ALIGN_BOTTOM_CENTER = new AlignmentBias(0.0F, 1.0F);
      ALIGN_BOTTOM_END = new AlignmentBias(1.0F, 1.0F);
      MODE_ZERO = new ScaleModeResolver(0);
      MODE_FOUR = new ScaleModeResolver(4);
      MODE_TWO = new ScaleModeResolver(2);
      MODE_THREE = new ScaleModeResolver(3);
      MODE_FIVE = new ScaleModeResolver(5);
      DEFAULT_MARKER = new DefaultScaleMode();
      MODE_ONE = new ScaleModeResolver(1);
      // All five instances are created during class initialization; the mutable instance field is
      // not assigned here.
      FIRST_INSTANCE = new SharedHandlers();
      SECOND_INSTANCE = new SharedHandlers();
      THIRD_INSTANCE = new SharedHandlers();
      FOURTH_INSTANCE = new SharedHandlers();
      FIFTH_INSTANCE = new SharedHandlers();
   }

   /**
    * Values from 0 to 255 index values directly. Larger values keep their low byte and OR in
    * highOffsets at row value >> 8; for example, 0x1A3 gives low 0xA3 and row 1, so the index is
    * 0xA3 | highOffsets[1].
    */
   public static final int decodeByte(int value) {
      SharedHandlers shared = LookupTables.instance;
      int low = value & 255;
      if (low == value) {
         return LookupTables.values[low];
      } else {
         low |= LookupTables.highOffsets[value >> 8];
         return LookupTables.values[low];
      }
   }

   /**
    * Starts at one second (1,000,000,000 ns) with a ceiling of two minutes (120,000,000,000 ns), a
    * multiplier of 1.6 and a jitter of 0.2, and gives each policy its own Random.
    */
   public static BackoffPolicy newBackoffPolicy() {
      BackoffPolicy policy = new BackoffPolicy();
      policy.random = new Random();
      long initialNanos = TimeUnit.SECONDS.toNanos(1L);
      policy.maxBackoffNanos = TimeUnit.MINUTES.toNanos(2L);
      policy.multiplier = 1.6;
      policy.jitter = 0.2;
      policy.backoffNanos = initialNanos;
      return policy;
   }

   /**
    * close, release and reset are intentionally empty for this shared object.
    */
   @Override
   public void close() {
   }

   @Override
   public void release() {
   }

   @Override
   public void reset() {
   }

   /**
    * Delegates entirely to the resource's own dispose.
    */
   @Override
   public void dispose(DisposableResource resource) {
      resource.dispose();
   }

   /**
    * Maps the two quote characters and the three bracket pairs to their Delimiters constants;
    * every other character maps to NONE.
    */
   public static final Delimiter get(char c) {
      SharedHandlers shared = LookupTables.instance;
      if (c == '"') {
         return Delimiters.DOUBLE_QUOTE;
      }
      if (c == '\'') {
         return Delimiters.SINGLE_QUOTE;
      }
      if (c == '(') {
         return Delimiters.OPEN_PAREN;
      }
      if (c == ')') {
         return Delimiters.CLOSE_PAREN;
      }
      if (c == '[') {
         return Delimiters.OPEN_BRACKET;
      }
      if (c == ']') {
         return Delimiters.CLOSE_BRACKET;
      }
      if (c == '<') {
         return Delimiters.OPEN_ANGLE;
      }
      if (c == '>') {
         return Delimiters.CLOSE_ANGLE;
      }
      return Delimiters.NONE;
   }

   /**
    * Hands out the single DEFAULT value after a non-null check.
    */
   @Override
   public Object get() {
      ProvidedValue value = ProvidedValues.DEFAULT;
      ProviderChecks.checkNotNull(value);
      return value;
   }

   @Override
   public byte[] getBytes() {
      return null;
   }

   /**
    * Builds offers keyed first, welcome, default and loyalty. The first and default entries get
    * identical arguments. The welcome entry uses the discount badge with 86400000L and 64, and the
    * loyalty entry swaps the weekly product for vip-1-month-offers, preselects it and uses
    * 3600000L and 128.
    */
   public Map getPremiumOffers() {
      ScannerApp app = ScannerApp.instance;
      return kotlin.collections.b_2.n(new Pair[]{
         new Pair(
            "first",
            new PremiumOffer(
               "first",
               MathHelper.getString(R.string.join_premium, "getString(...)"),
               CollectionUtil.listOf(new String[]{"vip-1-year", "vip-1-week"}),
               "vip-1-year",
               kotlin.collections.b_2.m(new Pair("vip-1-year", Strings.concat("\ud83d\udd25 ", AppServices.getContext().getString(R.string.best_offer)))),
               0L,
               96
            )
         ),
         new Pair(
            "welcome",
            new PremiumOffer(
               "welcome",
               MathHelper.getString(R.string.welcome_offer_text, "getString(...)"),
               CollectionUtil.listOf(new String[]{"vip-1-year", "vip-1-week"}),
               "vip-1-year",
               kotlin.collections.b_2.m(new Pair("vip-1-year", Strings.concat("\u23f0 ", AppServices.getContext().getString(R.string.discount_50_off)))),
               86400000L,
               64
            )
         ),
         new Pair(
            "default",
            new PremiumOffer(
               "default",
               MathHelper.getString(R.string.join_premium, "getString(...)"),
               CollectionUtil.listOf(new String[]{"vip-1-year", "vip-1-week"}),
               "vip-1-year",
               kotlin.collections.b_2.m(new Pair("vip-1-year", Strings.concat("\ud83d\udd25 ", AppServices.getContext().getString(R.string.best_offer)))),
               0L,
               96
            )
         ),
         new Pair(
            "loyalty",
            new PremiumOffer(
               "loyalty",
               MathHelper.getString(R.string.loyalty_offer_text, "getString(...)"),
               CollectionUtil.listOf(new String[]{"vip-1-year", "vip-1-month-offers"}),
               "vip-1-month-offers",
               kotlin.collections.b_2.m(new Pair("vip-1-month-offers", Strings.concat("\u23f0 ", AppServices.getContext().getString(R.string.discount_50_off)))),
               3600000L,
               128
            )
         )
      });
   }

   @Override
   public void put(String key, long value) {
   }

   /**
    * Expects a StatusValue and passes only its code field on to Status$Code.a.
    */
   @Override
   public byte[] serializeStatus(Object status) {
      return Status$Code.a(((StatusValue)status).code);
   }

   /**
    * Non-ScheduledExecutorService arguments fail with ClassCastException before any shutdown.
    */
   @Override
   public void shutdownExecutor(Object executor) {
      ScheduledExecutorService service = (ScheduledExecutorService)executor;
      service.shutdown();
   }

   /**
    * The options argument is ignored; every call returns a fresh DefaultPolicy(1).
    */
   @Override
   public Policy createPolicy(WelcomePageBinding options) {
      return new DefaultPolicy(1);
   }

   @Override
   public Object createTimerExecutor() {
      // One timer thread, named from the pattern grpc-timer-%d.
      ScheduledExecutorService service = Executors.newScheduledThreadPool(1, ThreadFactories.newThreadFactory("grpc-timer-%d"));
      try {
         // invoked reflectively so executors without this method still work
         service.getClass().getMethod("setRemoveOnCancelPolicy", boolean.class).invoke(service, Boolean.TRUE);
      } catch (NoSuchMethodException e) {
         // not supported by this executor
      } catch (RuntimeException e) {
         // Unchecked failures are rethrown unchanged, while checked ones from reflection are
         // wrapped in a RuntimeException.
         throw e;
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      // The unconfigurable wrapper keeps callers from casting back to the pool to change its
      // settings.
      return Executors.unconfigurableScheduledExecutorService(service);
   }

   @Override
   public Object parseStatusCode(byte[] bytes) {
      int length = bytes.length;
      int index = 0;
      // The single byte "0" short-circuits to OK.
      if (length == 1 && bytes[0] == 48) {
         return StatusValue.OK;
      }
      // accepts one or two ASCII digits
      int tens = 0;
      // A single byte is always tried as a digit, and two bytes are accepted only when the first
      // is a digit, which supplies the tens; for example, "14" gives tens 10, index 1 and code 14.
      boolean parsable = length == 1;
      if (length == 2 && bytes[0] >= 48 && bytes[0] <= 57) {
         tens = (bytes[0] - 48) * 10;
         index = 1;
         parsable = true;
      }
      if (parsable) {
         byte digit = bytes[index];
         if (digit >= 48 && digit <= 57) {
            int code = digit - 48 + tens;
            List values = StatusValue.VALUES;
            // The code must fall inside VALUES; empty input, three or more bytes, non-digits and
            // out-of-range codes all become UNKNOWN with the raw bytes in the description.
            if (code < values.size()) {
               return (StatusValue)values.get(code);
            }
         }
      }
      return StatusValue.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, TextCharsets.US_ASCII)));
   }

   @Override
   public void handleAttestation(String eventName, JSONObject eventData) {
      // Only the attest event is handled; other names are ignored.
      if ("attest".equals(eventName)) {
         try {
            // Missing keys throw here, and the catch below logs them, so a malformed message never
            // propagates to the caller.
            String mechanism = eventData.getString("mechanism");
            String version = eventData.getString("version");
            HashMap args = dramerex.c72.a(eventData.getJSONObject("attestationArgs"));
            // The top-level version is copied into the argument map before it is handed on.
            args.put("version", version);
            AttestationRunner.run(((Context)dramerex.c7.b_3.a).getApplicationContext(), mechanism, new dramerex.c7(args));
         } catch (Exception e) {
            Log.e("OMIDLIB", "Error processing attestation request", e);
         }
      }
   }

   @Override
   public String getKey() {
      return null;
   }

   /**
    * Fixed identifier returned for this listener.
    */
   @Override
   public String getName() {
      return "omidJsAttestationListener";
   }
}
