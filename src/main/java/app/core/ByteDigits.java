/*
 * The table is filled once, when the class loads.
 */
package app.core;

/**
 * Lower-case hex digits of every byte value: PAIRS[b] holds the first digit in the high 8 bits and
 * the second in the low 8 bits (PAIRS[0xAB] == ('a' << 8) | 'b').
 */
public final class ByteDigits {
    public static final int[] PAIRS = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int b = 0; b < 256; b++) {
            // b >> 4 picks the high nibble and b & 15 the low one: 200 gives 'c' and '8', so
            // PAIRS[200] holds "c8".
            PAIRS[b] = (digits.charAt(b >> 4) << 8) | digits.charAt(b & 15);
        }
    }

    private ByteDigits() {
    }
}
