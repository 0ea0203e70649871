/*
 * Encodes bytes as text using a 64-character alphabet with '=' as padding. Whole 3-byte groups
 * become four characters in this class, and any one or two leftover bytes are passed to the
 * inherited encodeRemainder.
 */
package app.core;

import java.io.IOException;

public final class Base64Encoder extends BaseEncoder {
    public Base64Encoder(String name, String alphabetChars) {
        super(new EncodingAlphabet(name, alphabetChars.toCharArray()), '=');
        // The alphabet is built before this check because the super call must come first. Any
        // alphabet whose length is not 64 then throws.
        if(alphabetChars.length() != 64) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException {
        int byteCount = bytes.length;
        int offset = 0;
        IndexChecks.checkPositionIndexes(0, length, byteCount);
        int remaining = length;
        // Encoding always starts at index 0 and stops once fewer than three bytes are left within
        // length.
        for(int index = 0; remaining >= 3; index += 3) {
            // Three bytes are packed into 24 bits and split into four 6-bit indexes. For example,
            // 0x4D 0x61 0x6E gives 0x4D616E, which yields indexes 19, 22, 5 and 46.
            int chunk = ((bytes[index] & 0xFF) << 16 | (bytes[index + 1] & 0xFF) << 8 | bytes[index + 2] & 0xFF);
            EncodingAlphabet currentAlphabet = this.alphabet;
            char[] chars = currentAlphabet.chars;
            char[] chars1 = currentAlphabet.chars;
            target.append(chars[chunk >>> 18]);
            target.append(chars1[chunk >>> 12 & 0x3F]);
            target.append(chars1[chunk >>> 6 & 0x3F]);
            target.append(chars1[chunk & 0x3F]);
            offset += 3;
            remaining -= 3;
        }
        // offset counts the bytes already encoded. For example, length 5 leaves offset 3, so the
        // last 2 bytes go to encodeRemainder.
        if(offset < length) {
            this.encodeRemainder(offset, length - offset, target, bytes);
        }
    }
}
