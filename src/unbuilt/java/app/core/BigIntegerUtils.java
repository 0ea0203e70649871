/*
 * Helpers that convert between byte arrays and non-negative BigIntegers and check whether a
 * Feature is enabled, alongside two shared static instances, a Pool built with 13 and a default
 * Codec.
 */
package app.core;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public abstract class BigIntegerUtils {
	public static final Pool sharedPool = new Pool(13);

	public static final Codec defaultCodec = new Codec();

	public static final boolean isEnabled(Feature $this$isEnabled) {
		Checks.checkParam($this$isEnabled, "<this>");
		if ($this$isEnabled.enabled()) return true;

		return false;
	}

	public static BigInteger toUnsignedBigInteger(byte[] $this$toBigInteger) {
		// Signum 1 makes the bytes read as an unsigned big-endian magnitude, so {0xFF} gives 255
		// rather than -1.
		return new BigInteger(1, $this$toBigInteger);
	}

	public static byte[] toUnsignedBytes(BigInteger $this$toByteArray) {
		// toByteArray uses two's complement, so the result can carry an extra leading zero byte:
		// 255 yields {0x00, 0xFF}.
		if ($this$toByteArray.signum() != -1) return $this$toByteArray.toByteArray();

		throw new IllegalArgumentException("n must not be negative");
	}

	public static byte[] toFixedLengthBytes(BigInteger $this$toFixedLengthByteArray, int size) throws GeneralSecurityException {
		if ($this$toFixedLengthByteArray.signum() == -1)
			throw new IllegalArgumentException("integer must be nonnegative");

		// With 255 and size 1, bs is {0x00, 0xFF}, which has length size+1 and a leading zero, so
		// the zero is dropped. With 1 and size 4, bs is {0x01} and is left-padded to {0, 0, 0, 1}.
		byte[] bs = $this$toFixedLengthByteArray.toByteArray();
		if (bs.length == size) return bs;

		// A length above size+1, or exactly size+1 with a nonzero first byte, means the value
		// needs more than size bytes.
		if (bs.length > size + 1) throw new GeneralSecurityException("integer too large");

		if (bs.length == size + 1) {
			byte[] trimmed;
			if (bs[0] == 0) {
				trimmed = Arrays.copyOfRange(bs, 1, bs.length);
				return trimmed;
			}

			throw new GeneralSecurityException("integer too large");
		}
		byte[] padded = new byte[size];
		System.arraycopy(bs, 0, padded, size - bs.length, bs.length);

		return padded;
	}
}
