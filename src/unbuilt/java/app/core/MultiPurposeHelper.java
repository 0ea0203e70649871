/*
 * Gathers many small interface implementations in one class, and the int field kind picks the
 * branch taken in encodePercent, decodeValue, parseScaledValue and toString. With kind 5,
 * encodePercent and decodeValue form a percent-escaping codec over bytes. With other kinds,
 * decodeValue reads a three-digit status code and encodePercent throws. Static helpers build okio
 * ByteString values, extend markdown list constraints, look up enum values, and log billing-recall
 * skips to analytics and Crashlytics. The remaining overrides wrap platform calls such as file
 * streams, key pair generators, the default proxy selector and class-path probing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.compose.ui.unit.LayoutDirection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.ProxySelector;
import java.nio.ByteBuffer;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;

import kotlin.Pair;

import okhttp3.RequestBody;

import okio.ByteString;

import pixie.billing.recall.BillingRecallTrigger;

import qr.barcode.scanner.billingrecall.BillingRecallManager;

public final class MultiPurposeHelper
   implements EnumLookup,
   ValueMapper,
   FileOpener,
   ValueMarshaller,
   EngineFactory,
   ValueSupplier,
   BodyConverter,
   TargetFilter,
   LevelResolver,
   ByteSlicer,
   HorizontalArranger,
   ScaledValueParser,
   SlotChecker,
   MessageInfoSource,
   DataCloser,
   StreamSource {
   public static final MultiPurposeHelper KIND_1 = new MultiPurposeHelper(1);
   public static final MultiPurposeHelper KIND_2 = new MultiPurposeHelper(2);
   public static final MultiPurposeHelper KIND_3 = new MultiPurposeHelper(3);
   public static final MultiPurposeHelper KIND_4 = new MultiPurposeHelper(4);
   /**
    * Sixteen-entry table that encodePercent indexes with a 4-bit value from 0 to 15 to write the
    * two digits after each escape marker.
    */
   public static final byte[] HEX_DIGITS = new byte[]{
      48,
      49,
      50,
      51,
      52,
      53,
      54,
      55,
      56,
      57,
      65,
      66,
      67,
      68,
      69,
      70
   };
   public static final MultiPurposeHelper KIND_6 = new MultiPurposeHelper(6);
   /**
    * Public and mutable, so changing it on one of the shared static instances changes it for every
    * caller that uses that instance.
    */
   public int kind;

   public MultiPurposeHelper(int kind) {
      this.kind = kind;
   }

   public MultiPurposeHelper(InitContext context) {
      this(12);
   }

   public MultiPurposeHelper(kotlinx.coroutines.d dispatcher, CoroutineTask task) {
      kind = 24;
   }

   /**
    * A lookup that comes back null throws a checked Exception, and the catch passes it to rethrow,
    * so the caller gets it unwrapped even though no throws clause is declared.
    */
   public static dramerex.v1 forNumber(int number) {
      try {
         dramerex.v1 value = (dramerex.v1)dramerex.v1.c.get(number);
         if (value == null) {
            throw new Exception("Invalid value for enum " + MultiPurposeHelper.class.getName() + ": " + number);
         }
         return value;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Copies the three parallel arrays of constraints, each one element longer, and fills the new
    * last slot with the marker, the explicit flag and an indent of constraints.g() plus offset.
    * The input arrays stay untouched. For example, with two existing entries newLength is 3 and
    * the new values go in at index 2.
    */
   public static final org.intellij.markdown.parser.constraints.a_2 appendEntry(org.intellij.markdown.parser.constraints.a_2 constraints, int offset, char marker, boolean explicit, int position) {
      org.intellij.markdown.parser.constraints.a_2 base = org.intellij.markdown.parser.constraints.a_2.e;
      int[] indents = constraints.a;
      int newLength = indents.length + 1;
      int[] newIndents = Arrays.copyOf(indents, newLength);
      Intrinsics.checkNotNullExpressionValue(newIndents, "copyOf(...)");
      char[] newMarkers = Arrays.copyOf(constraints.b, newLength);
      Intrinsics.checkNotNullExpressionValue(newMarkers, "copyOf(...)");
      boolean[] newFlags = Arrays.copyOf(constraints.c, newLength);
      Intrinsics.checkNotNullExpressionValue(newFlags, "copyOf(...)");
      newIndents[indents.length] = constraints.g() + offset;
      newMarkers[indents.length] = marker;
      newFlags[indents.length] = explicit;
      return constraints.d(newIndents, newMarkers, newFlags, position);
   }

   /**
    * The copy means later writes to the caller's array do not reach the returned ByteString.
    */
   public static ByteString copyFrom(byte... data) {
      Intrinsics.checkNotNullParameter(data, "data");
      byte[] copy = Arrays.copyOf(data, data.length);
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
      return new ByteString(copy);
   }

   public static ByteString encodeUtf8(String text) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      byte[] bytes = text.getBytes(StringCharsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
      ByteString result = new ByteString(bytes);
      result.b = text;
      return result;
   }

   public static ByteString hexToBytes(String hex) {
      // Odd-length input is rejected before parsing, because each output byte needs two
      // characters.
      if (hex.length() % 2 != 0) {
         String message = "Unexpected hex string: ".concat(hex);
         throw new IllegalArgumentException(message.toString());
      } else {
         byte[] result = new byte[hex.length() / 2];

         for (int index = 0; index < result.length; index++) {
            int offset = index * 2;
            // If hexDigitValue gives h and l for a pair, the byte is h*16 + l, so 7 and 15 give
            // 127; sums above 127 wrap when cast to byte.
            int high = AesCmacFactory.hexDigitValue(hex.charAt(offset)) << 4;
            result[index] = (byte)(high + AesCmacFactory.hexDigitValue(hex.charAt(offset + 1)));
         }

         return new ByteString(result);
      }
   }

   public static ByteString ofRange(byte[] data, int byteCount) {
      int count = byteCount;
      // -1234567890 stands for "up to the end of the array"
      if (byteCount == -1234567890) {
         count = data.length;
      }

      // The copy always starts at offset 0 and takes count bytes, and checkOffsetAndCount
      // validates them against data.length first.
      RangeCheck.checkOffsetAndCount(data.length, 0, count);
      return new ByteString(ArrayUtils.copyOfRange(data, 0, count));
   }

   // throws any throwable, checked or not, without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * The bundle always carries channel, sourceScene and skipReason. trigger is added only when
    * present, and exposureId and opActionType are added whenever an action exists, even if they
    * are null. opActionId is added only when it is not blank.
    */
   public static void logInAppSkip(BillingRecallActionSkip skip) {
      CoroutineScopeWrapper scope = BillingRecallManager.scope;
      OpActionContext context = skip.context;
      String skipReason = skip.skipReason;
      OpAction action;
      if (context != null) {
         action = context.action;
      } else {
         action = null;
      }

      Pair[] pairs = new Pair[3];
      pairs[0] = new Pair("channel", "in_app");
      String sourceScene = skip.sourceScene;
      pairs[1] = new Pair("sourceScene", sourceScene);
      pairs[2] = new Pair("skipReason", skipReason);
      Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
      BillingRecallTrigger trigger = skip.trigger;
      if (trigger != null) {
         bundle.putString("trigger", trigger.name());
      }

      if (action != null) {
         String actionId = action.actionId;
         bundle.putString("exposureId", action.exposureId);
         bundle.putString("opActionType", action.actionType);
         if (!kotlin.text.StringsKt.isBlank(actionId)) {
            bundle.putString("opActionId", actionId);
         }
      }

      Analytics3.logEvent("op_action_skip", bundle);
      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      StringBuilder message = new StringBuilder("billing_recall_in_app_skip reason=");
      message.append(skipReason);
      crashlytics.log(message.toString());
   }

   @Override
   public Object resolveTailoredWarning(int number) {
      // Numbers 0 to 5 map to fixed constants, and any other number, negatives included, yields
      // UNSPECIFIED, the same as 0.
      dramerex.n30 fallback = dramerex.n30.UNSPECIFIED;
      dramerex.n30 warning;
      switch (number) {
         case 0:
            warning = fallback;
            break;
         case 1:
            warning = dramerex.n30.TAILORED_WARNING_CT_BASE;
            break;
         case 2:
            warning = dramerex.n30.TAILORED_WARNING_CT;
            break;
         case 3:
            warning = dramerex.n30.TAILORED_WARNING_CT_ACCOUNT_INFO;
            break;
         case 4:
            warning = dramerex.n30.TAILORED_WARNING_SUSPICIOUS_BASE;
            break;
         case 5:
            warning = dramerex.n30.TAILORED_WARNING_SUSPICIOUS;
            break;
         default:
            warning = null;
      }

      if (warning == null) {
         warning = fallback;
      }

      return warning;
   }

   @Override
   public Object applyFunction(Object value) {
      return value;
   }

   @Override
   public Object load(File file) throws FileNotFoundException {
      return new FileInputStream(file);
   }

   @Override
   public byte[] encodePercent(Object value) {
      switch (kind) {
         case 5:
            // percent-encodes bytes outside printable ASCII, and '%' itself
            String text = (String)value;
            byte[] bytes = text.getBytes(GrpcCharsets.UTF_8);

            // Looks for the first byte that needs escaping; if none is found, the UTF-8 bytes are
            // returned as they are.
            for (int index = 0; index < bytes.length; index++) {
               byte current = bytes[index];
               if (current < 32 || current >= 126 || current == 37) {
                  // Sized for the worst case: the clean prefix plus three bytes for each byte
                  // left, so index 2 of 5 bytes gives 2 + 3*3 = 11. Arrays.copyOf trims the result
                  // to written at the end.
                  byte[] encoded = new byte[index + (bytes.length - index) * 3];
                  if (index != 0) {
                     System.arraycopy(bytes, 0, encoded, 0, index);
                  }

                  int written = index;

                  while (index < bytes.length) {
                     byte next = bytes[index];
                     // Java bytes are signed, so every byte of a multi-byte UTF-8 sequence is
                     // negative and passes the < 32 test.
                     if (next < 32 || next >= 126 || next == 37) {
                        encoded[written] = 37;
                        byte[] digits = HEX_DIGITS;
                        // The & 15 after the shift drops the sign-extension bits of a negative
                        // byte, which keeps both indexes within 0 to 15.
                        encoded[written + 1] = digits[next >> 4 & 15];
                        encoded[written + 2] = digits[next & 15];
                        written += 3;
                     } else {
                        encoded[written] = next;
                        written++;
                     }

                     index++;
                  }

                  return Arrays.copyOf(encoded, written);
               }
            }

            return bytes;
         default:
            Integer number = (Integer)value;
            throw new UnsupportedOperationException();
      }
   }

   @Override
   public void save(Object data) throws IOException {
      ((InputStream)data).close();
   }

   @Override
   public Object getKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      if (provider == null) {
         return KeyPairGenerator.getInstance(algorithm);
      } else {
         return KeyPairGenerator.getInstance(algorithm, provider);
      }
   }

   @Override
   public Object get() {
      return ProxySelector.getDefault();
   }

   @Override
   public Object asRequestBody(Object value) {
      return (RequestBody)value;
   }

   @Override
   public boolean isValidMessage(Object target) {
      ((PlatformProbe)target).getClass();
      return true;
   }

   @Override
   public int detectPlatform(Object target) {
      ((AndroidPlatformProbe)((PlatformProbe)target)).getClass();
      ClassLoader loader = AndroidPlatformProbe.class.getClassLoader();

      // 8 when the Android framework is on the class path, 3 otherwise
      try {
         // Passing false checks for the class without initializing it, using the probe class's
         // loader.
         Class.forName("android.app.Application", false, loader);
         return 8;
      } catch (Exception e) {
         return 3;
      }
   }

   @Override
   public byte[] copyRange(byte[] source, int offset, int length) {
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   @Override
   public void arrangeHorizontal(Density measure, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
      Arrangements.placeRightOrBottom(totalSize, sizes, outPositions, false);
   }

   @Override
   public Object parseScaledValue(com.airbnb.lottie.parser.moshi.a_2 reader, float scale) {
      switch (kind) {
         case 3:
            return Math.round(JsonValues.valueFromObject(reader) * scale);
         default:
            return JsonValues.jsonToPoint(reader, scale);
      }
   }

   @Override
   public Object decodeValue(byte[] bytes) {
      switch (kind) {
         case 5:
            // Decoding starts only if some byte is outside 32 to 125, or is 37 with at least two
            // bytes after it.
            for (int index = 0; index < bytes.length; index++) {
               byte current = bytes[index];
               if (current < 32
                  || current >= 126
                  || current == 37 && index + 2 < bytes.length) {
                  ByteBuffer buffer = ByteBuffer.allocate(bytes.length);

                  int position = 0;
                  while (position < bytes.length) {
                     // An escape needs two bytes after the marker, which are read as US-ASCII and
                     // parsed in base 16, so the text 41 becomes the byte 65. A marker nearer the
                     // end, or one with an unparsable pair, is copied as is.
                     if (bytes[position] == 37 && position + 2 < bytes.length) {
                        try {
                           buffer.put((byte)Integer.parseInt(new String(bytes, position + 1, 2, GrpcCharsets.US_ASCII), 16));
                           position += 3;
                           continue;
                        } catch (NumberFormatException e) {
                           // not a valid escape: the '%' is kept as is
                        }
                     }

                     buffer.put(bytes[position]);
                     position++;
                  }

                  // Only buffer.position() bytes are used, because escapes make the output shorter
                  // than the allocated length.
                  return new String(buffer.array(), 0, buffer.position(), GrpcCharsets.UTF_8);
               }
            }

            // Here every byte is within 32 to 125, apart from a possible marker near the end, so
            // this high-byte constructor turns each byte into the char of the same value.
            return new String(bytes, 0);
         default:
            // Subtracts 48 from each of the first three bytes, so 50, 48, 52 give 2*100 + 0*10 + 4
            // = 204; bytes after the third are ignored.
            if (bytes.length < 3) {
               throw new NumberFormatException("Malformed status code ".concat(new String(bytes, AsciiCharsets.US_ASCII)));
            } else {
               return (bytes[0] - 48) * 100 + (bytes[1] - 48) * 10 + bytes[2] - 48;
            }
      }
   }

   public boolean isReusedSlot(String slot) {
      // slot is only null-checked; the result comes from SlotReusePolicy.isReuseAllowed alone.
      Intrinsics.checkNotNullParameter(slot, "slot");
      boolean enabled = AdPolicy.enabled;
      return SlotReusePolicy.isReuseAllowed();
   }

   @Override
   public String toString() {
      // Kinds 8, 16 and 25 have fixed names, and every other kind uses Object's default.
      switch (kind) {
         case 8:
            return "AbsoluteArrangement#Right";
         case 16:
            return "IdentityFunction";
         case 25:
            return "ReusedSlotId";
         default:
            return super.toString();
      }
   }

   @Override
   public ProtoInfo getMessageInfo(Class messageClass) {
      // Classes outside the j3 hierarchy get IllegalArgumentException; for the rest, any failure
      // during the lookup is wrapped in a RuntimeException that names the class.
      if (com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.class.isAssignableFrom(messageClass)) {
         try {
            return (ProtoInfo)com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.e(messageClass.asSubclass(com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.class)).q(3, null);
         } catch (Exception e) {
            StringBuilder message = new StringBuilder("Unable to get message info for ");
            message.append(messageClass.getName());
            throw new RuntimeException(message.toString(), e);
         }
      } else {
         throw new IllegalArgumentException("Unsupported message type: ".concat(messageClass.getName()));
      }
   }

   @Override
   public boolean isMessageType(Class messageClass) {
      // Agrees with getMessageInfo: any class for which this returns false makes that method throw
      // IllegalArgumentException.
      return com.google.android.gms.internal.mlkit_vision_internal_vkp.j3.class.isAssignableFrom(messageClass);
   }

   @Override
   public Class getDataClass() {
      // Matches load and save, which open and close InputStream values.
      return InputStream.class;
   }
}
