/*
 * Immutable step in a cost search for a bit encoding. Each state holds the current mode, a chain
 * of bit tokens, a count of characters waiting in an open run, and the total bits spent. The
 * append methods each return a new state with more tokens and a higher cost. canAppendTo compares
 * two states so the more costly one can be dropped. A run is closed by finishPadding, which
 * records its start index and length.
 */
package app.core;

public final class BitSegmentState {
    public static final BitSegmentState START = new BitSegmentState(BitToken.EMPTY, 0, 0, 0);
    public final int bitCount;
    public final int charCount;
    public final int extraCost;
    public final int mode;
    public final BitToken writer;

    public BitSegmentState(BitToken token, int mode, int charCount, int bitCount) {
        this.writer = token;
        this.mode = mode;
        this.charCount = charCount;
        this.bitCount = bitCount;
        // Header cost of the open run grows in steps: 10 bits for 1 to 31 characters, 20 for 32 to
        // 62, and 21 above 62.
        this.extraCost = charCount > 62 ? 21 : charCount > 31 ? 20 : charCount > 0 ? 10 : 0;
    }

    public final BitSegmentState appendCharacter(int index) {
        BitToken token = this.writer;
        int currentMode = this.mode;
        int currentBits = this.bitCount;
        if (currentMode == 4 || currentMode == 2) {
            // Latch back to mode 0 first; the table packs bit count (high) and value (low).
            int latch = ModeTables.latchTable[currentMode][0];
            int latchBits = latch >> 16;
            token = new SimpleBitToken(token, latch & 65535, latchBits);
            currentBits += latchBits;
            currentMode = 0;
        }
        int count = this.charCount;
        // Each character costs 8 bits, plus the header step it crosses: the first one adds 10 (18
        // in total), the 32nd adds 10 more (18), and the 63rd adds 1 (9), matching the extraCost
        // steps.
        int addedBits = (count == 0 || count == 31) ? 18 : count == 62 ? 9 : 8;
        BitSegmentState bitSegmentState = new BitSegmentState(token, currentMode, count + 1, currentBits + addedBits);
        int newCount = bitSegmentState.charCount;
        // Once a run reaches 2078 characters it is closed at once, and index + 1 marks the end of
        // the run.
        return newCount == 2078 ? bitSegmentState.finishPadding(index + 1) : bitSegmentState;
    }

    public final BitSegmentState finishPadding(int index) {
        int count = this.charCount;
        // With no open run the state is returned as is. Otherwise the run starts at index - count,
        // the count resets to 0, and the bit total is unchanged because its bits were already
        // charged per character.
        return count == 0 ? this : new BitSegmentState(new ShiftBitToken(this.writer, index - count, count), this.mode, 0, this.bitCount);
    }

    public final boolean canAppendTo(BitSegmentState other) {
        // The high 16 bits of a latch entry give the cost of switching from this mode to the other
        // state's mode.
        int latch = ModeTables.latchTable[this.mode][other.mode];
        int totalBits = this.bitCount + (latch >> 16);
        int otherCount = other.charCount;
        int count = this.charCount;
        // If this run is shorter, it still has header growth ahead that the other run has already
        // paid. For example 5 characters against 40 adds 20 - 10 = 10 bits.
        if (count < otherCount) {
            totalBits += other.extraCost - this.extraCost;
        } else if (count > otherCount && otherCount > 0) {
            // A longer run here may end up paying an extra 10-bit header compared with the other
            // state's open run.
            totalBits += 10;
        }
        // True means this state costs no more than the other in every case, so the other can be
        // dropped.
        return totalBits <= other.bitCount;
    }

    public final BitSegmentState appendTransition(int newMode, int value) {
        int currentBits = this.bitCount;
        int currentMode = this.mode;
        BitToken token = this.writer;
        if (newMode != currentMode) {
            int latch = ModeTables.latchTable[currentMode][newMode];
            token = new SimpleBitToken(token, latch & 65535, latch >> 16);
            currentBits += latch >> 16;
        }
        // Codes are 4 bits wide in mode 2 and 5 bits in every other mode.
        int valueBits = newMode == 2 ? 4 : 5;
        // The run count is set to 0 without a call to finishPadding.
        return new BitSegmentState(new SimpleBitToken(token, value, valueBits), newMode, 0, currentBits + valueBits);
    }

    public final BitSegmentState appendDirectPair(int shiftMode, int value) {
        int currentMode = this.mode;
        // The shift code takes the width of the current mode, and the value after it is always 5
        // bits. The mode itself stays the same.
        int shiftBits = currentMode == 2 ? 4 : 5;
        return new BitSegmentState(new SimpleBitToken(new SimpleBitToken(this.writer, ModeTables.shiftTable[currentMode][shiftMode], shiftBits), value, 5),
                this.mode,
                0,
                this.bitCount + shiftBits + 5);
    }

    @Override
    public final String toString() {
        // The bytes figure shows charCount, the length of the open run.
        return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[this.mode], Integer.valueOf(this.bitCount), Integer.valueOf(this.charCount));
    }
}
