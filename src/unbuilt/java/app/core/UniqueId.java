/*
 * Builds upper-cased string identifiers from ten bytes of time, counter and process id data,
 * combined with a session token. Each constructor call increments the shared atomic counter. As a
 * result, the ten bytes of ids made in the same millisecond in one process differ until the
 * counter's low 16 bits repeat.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds an identifier built from the current time, a counter and the process id.
 */
public final class UniqueId {

    /**
     * Hashed from a random UUID and the current time once per class load, so every id made in that
     * process run shares it.
     */
    public static final String SESSION_TOKEN = HashUtils2.hashString(UUID.randomUUID().toString() + System.currentTimeMillis());

    public static final AtomicLong COUNTER = new AtomicLong(0);

    public final String value;

    public UniqueId() {
        Date now = new Date();
        long time = now.getTime();
        // Seconds are cast to int and the millisecond remainder, 0 to 999, takes two bytes, so the
        // bytes carry time to the millisecond.
        long secondsSinceEpoch = time / 1000L;
        long millisPortion = time % 1000L;

        ByteBuffer secondsBuffer = ByteBuffer.allocate(4 /* bytes */);
        secondsBuffer.putInt((int) secondsSinceEpoch);
        secondsBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) secondsBuffer).position(0);
        byte[] secondsSinceEpochBytes = secondsBuffer.array();
        byte[] millisPortionBytes = toShortBytes(millisPortion);

        // Use counter to ensure uniqueness
        long counterLong = COUNTER.incrementAndGet();
        byte[] counterBytes = toShortBytes(counterLong);

        short pid = Integer.valueOf(android.os.Process.myPid()).shortValue();
        byte[] pidBytes = toShortBytes(pid);

        // Byte layout: four seconds bytes, two millis bytes, two counter bytes and two pid bytes,
        // each group big-endian.
        byte[] bits = new byte[]{
                secondsSinceEpochBytes[0], secondsSinceEpochBytes[1], secondsSinceEpochBytes[2], secondsSinceEpochBytes[3],
                millisPortionBytes[0], millisPortionBytes[1],
                counterBytes[0], counterBytes[1],
                pidBytes[0], pidBytes[1]};

        String uniqueId = HashUtils2.toHex(bits);
        value =
                String.format(
                        Locale.US,
                        "",
                        uniqueId.substring(0, 12),
                        uniqueId.substring(12, 16),
                        uniqueId.subSequence(16, 20),
                        SESSION_TOKEN.substring(0, 12))
                        .toUpperCase(Locale.US);
    }

    @Override
    public final String toString() {
        return value;
    }

    /** Writes a long to an byte array and throws away any bits that don't fit inside short. */
    public static byte[] toShortBytes(long bits) {
        // Only the low 16 bits survive: 70000 is 0x11170, so the bytes are 0x11 and 0x70.
        ByteBuffer bb = ByteBuffer.allocate(2 /* bytes */);
        bb.putShort((short) bits);
        bb.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) bb).position(0);

        return bb.array();
    }
}
