/*
 * Helpers for reading per-signal settings from Gson JSON objects and for text file I/O. A signal
 * lookup keys a JsonObject by the signal's number as a string and falls back to a second object of
 * defaults. If both miss, it returns a fallback in production and throws in any other environment.
 * getSignalTimeoutMillis feeds a flag-stored timeout map into this chain, and writeText encodes
 * long text in fixed-size chunks.
 */
package app.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.time.DurationUnit;

public abstract class SignalConfig {
    public static final long getSignalTimeoutMillis(dramerex.jr0 flags, dramerex.cw0 signalId) {
        Intrinsics.checkNotNullParameter(signalId, "signalId");
        // jr0.C serves both as the default for the flag lookup and as the fallback object in
        // getTimeoutOrDefault.
        JsonObject jsonObject = dramerex.jr0.C;
        Intrinsics.checkNotNullParameter(jsonObject, "defaultValue");
        // The last argument is the value returned in production when neither object holds the
        // signal.
        return getTimeoutOrDefault((JsonObject) flags.a("gads:signal_source_timeouts_ms", jsonObject, dramerex.go.i), jsonObject, signalId, dramerex.u93.MEDIUM.a);
    }

    public static final long getTimeoutOrDefault(JsonObject jsonObject, JsonObject jsonObject2, dramerex.cw0 signalId, long j) {
        long n;
        try {
            try {
                ComposeEmpty composeEmpty = DurationValue.COMPANION;
                // A missing key makes get return null and the not-null check throw, and a
                // non-numeric value makes getAsLong throw; either falls through to the defaults
                // object. For example, a signal with number 7 is looked up under key "7".
                JsonElement jsonElement = jsonObject.get(String.valueOf(signalId.getNumber()));
                Intrinsics.checkNotNullExpressionValue(jsonElement, "get(...)");
                n = DurationConversions.toDuration(jsonElement.getAsLong(), DurationUnit.MILLISECONDS);
            } catch (Exception unused) {
                try {
                    ComposeEmpty composeEmpty2 = DurationValue.COMPANION;
                    JsonElement jsonElement2 = jsonObject2.get(String.valueOf(signalId.getNumber()));
                    Intrinsics.checkNotNullExpressionValue(jsonElement2, "get(...)");
                    n = DurationConversions.toDuration(jsonElement2.getAsLong(), DurationUnit.MILLISECONDS);
                } catch (Exception e) {
                    // In PRODUCTION a miss in both objects returns the caller's fallback j; any
                    // other environment throws so the miss surfaces.
                    if (dramerex.gq.a == dramerex.hq.PRODUCTION) {
                        return j;
                    }
                    throw new Exception("No default value for signal: " + signalId);
                }
            }
            return n;
        } catch (Throwable th) {
            // sneakyThrow rethrows checked exceptions, including the one built just above, without
            // declaring them.
            throw sneakyThrow(th);
        }
    }

    /**
     * Same two-object lookup chain as getTimeoutOrDefault, for booleans, with false as the
     * production fallback.
     */
    public static final boolean getBooleanOrDefault(JsonObject jsonObject, JsonObject jsonObject2, dramerex.cw0 signalId) {
        boolean asBoolean;
        try {
            try {
                JsonElement jsonElement = jsonObject.get(String.valueOf(signalId.getNumber()));
                Intrinsics.checkNotNullExpressionValue(jsonElement, "get(...)");
                asBoolean = jsonElement.getAsBoolean();
            } catch (Exception unused) {
                try {
                    JsonElement jsonElement2 = jsonObject2.get(String.valueOf(signalId.getNumber()));
                    Intrinsics.checkNotNullExpressionValue(jsonElement2, "get(...)");
                    asBoolean = jsonElement2.getAsBoolean();
                } catch (Exception e) {
                    if (dramerex.gq.a == dramerex.hq.PRODUCTION) {
                        return false;
                    }
                    throw new Exception("No default value for signal: " + signalId);
                }
            }
            return asBoolean;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static final String readFileText(File file, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(charset, "charset");
        // The reader is closed on both paths: closeFinally after a failure, close after a
        // successful read.
        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            text = PaddingModifier.readText(inputStreamReader);
        } catch (Throwable th) {
            try {
                // Rethrowing inside try-finally keeps the original exception while closeFinally
                // closes the reader.
                throw th;
            } finally {
                CloseableUtils.closeFinally(inputStreamReader, th);
            }
        }
        inputStreamReader.close();
        return text;
    }

    public static final void writeText(FileOutputStream stream, String text, Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(charset, "charset");
        // Text under 16384 chars is encoded in one getBytes call; longer text is encoded 8192
        // chars at a time through reused buffers.
        if (text.length() < 16384) {
            byte[] bytes = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            stream.write(bytes);
            return;
        }
        CharsetEncoder encoder = charset.newEncoder();
        CodingErrorAction action = CodingErrorAction.REPLACE;
        // Malformed or unmappable input is replaced instead of failing the write.
        CharsetEncoder replacingEncoder = encoder.onMalformedInput(action).onUnmappableCharacter(action);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        Intrinsics.checkNotNull(replacingEncoder);
        // The byte buffer fits a whole chunk at the charset's worst case, so one encode call
        // cannot overflow it. For example, UTF-8 has a maxBytesPerChar of 3, giving 8192 × 3 =
        // 24576 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8192 * (int) (float) Math.ceil(replacingEncoder.maxBytesPerChar()));
        Intrinsics.checkNotNullExpressionValue(byteBuffer, "allocate(...)");
        // Encode in chunks; a char left over by the encoder is carried to the start of the next chunk
        int carried = 0;
        int end;
        for (int start = 0; start < text.length(); start = end) {
            // After a carry, one fewer new char is read so the buffer still holds at most 8192.
            // For example, 20000 chars with no carries run as chunks 0–8192, 8192–16384 and
            // 16384–20000.
            int count = Math.min(8192 - carried, text.length() - start);
            end = start + count;
            char[] chars = charBuffer.array();
            Intrinsics.checkNotNullExpressionValue(chars, "array(...)");
            // New chars are copied in after any carried char, starting at index carried.
            text.getChars(start, end, chars, carried);
            ((Buffer) charBuffer).limit(count + carried);
            int length = text.length();
            // carried is set to 1 in advance and reset to 0 below when the encoder consumed the
            // whole buffer.
            carried = 1;
            // endOfInput is true only for the last chunk; any result other than underflow fails
            // the check.
            if (!replacingEncoder.encode(charBuffer, byteBuffer, end == length).isUnderflow()) {
                throw new IllegalStateException("Check failed.");
            }
            stream.write(byteBuffer.array(), 0, byteBuffer.position());
            // A leftover char, such as the high half of a surrogate pair split at the chunk edge,
            // moves to index 0 for the next round.
            if (charBuffer.position() != charBuffer.limit()) {
                charBuffer.put(0, charBuffer.get());
            } else {
                carried = 0;
            }
            ((Buffer) charBuffer).clear();
            ((Buffer) byteBuffer).clear();
        }
    }

    /**
     * The cast to the unchecked type variable lets any Throwable be thrown without a throws
     * clause; the return type only satisfies callers that write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
