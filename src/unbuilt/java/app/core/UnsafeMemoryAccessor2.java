/*
 * Reads and writes typed values at raw offsets through the Unsafe-based accessor base, sending
 * booleans and bytes to UnsafeMemoryHelper and building doubles and floats from the base's long
 * and int accessors. In every method shown both switch arms run the same code, so mode changes
 * nothing here. UnsafeMemoryHelper's static isFastPath flag picks between its fast and slow byte
 * routines.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessorBase {

    public final int mode;

    public UnsafeMemoryAccessor2(Unsafe unsafe, int i) {
        super(unsafe);
        this.mode = i;
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        switch (this.mode) {
            case 0:
                // The flag is read again on each call, so a change to isFastPath takes effect on
                // the next access.
                return UnsafeMemoryHelper.isFastPath ? UnsafeMemoryHelper.getBooleanFast(obj, j) : UnsafeMemoryHelper.getBooleanSlow(obj, j);
            default:
                return UnsafeMemoryHelper.isFastPath ? UnsafeMemoryHelper.getBooleanFast(obj, j) : UnsafeMemoryHelper.getBooleanSlow(obj, j);
        }
    }

    @Override
    public final double getDouble(Object obj, long j) {
        switch (this.mode) {
            case 0:
                // A double has the same 64 bits as a long, so it is read through getLong and the
                // bits reinterpreted; 1.0 sits in memory as the long 0x3FF0000000000000.
                return Double.longBitsToDouble(getLong(obj, j));
            default:
                return Double.longBitsToDouble(getLong(obj, j));
        }
    }

    @Override
    public final float getFloat(Object obj, long j) {
        switch (this.mode) {
            case 0:
                // Likewise a float is read as the int with the same 32 bits, then reinterpreted.
                return Float.intBitsToFloat(getInt(obj, j));
            default:
                return Float.intBitsToFloat(getInt(obj, j));
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.mode) {
            case 0:
                // A boolean takes one byte, 1 for true and 0 for false, written by the same fast
                // or slow routine that putByte uses.
                byte b = z ? (byte) 1 : (byte) 0;
                if (UnsafeMemoryHelper.isFastPath) {
                    UnsafeMemoryHelper.putByteFast(obj, j, b);
                } else {
                    UnsafeMemoryHelper.putByteSlow(obj, j, b);
                }
                break;
            default:
                byte b2 = z ? (byte) 1 : (byte) 0;
                if (UnsafeMemoryHelper.isFastPath) {
                    UnsafeMemoryHelper.putByteFast(obj, j, b2);
                } else {
                    UnsafeMemoryHelper.putByteSlow(obj, j, b2);
                }
                break;
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        switch (this.mode) {
            case 0:
                if (UnsafeMemoryHelper.isFastPath) {
                    UnsafeMemoryHelper.putByteFast(obj, j, b);
                } else {
                    UnsafeMemoryHelper.putByteSlow(obj, j, b);
                }
                break;
            default:
                if (UnsafeMemoryHelper.isFastPath) {
                    UnsafeMemoryHelper.putByteFast(obj, j, b);
                } else {
                    UnsafeMemoryHelper.putByteSlow(obj, j, b);
                }
                break;
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.mode) {
            case 0:
                // Mirrors getDouble: doubleToLongBits then putLong, so getDouble at the same
                // offset returns d, with every NaN stored as the single canonical NaN bit pattern.
                putLong(obj, j, Double.doubleToLongBits(d));
                break;
            default:
                putLong(obj, j, Double.doubleToLongBits(d));
                break;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.mode) {
            case 0:
                putInt(obj, j, Float.floatToIntBits(f));
                break;
            default:
                putInt(obj, j, Float.floatToIntBits(f));
                break;
        }
    }

    @Override
    public final boolean supportsArrayOperations() {
        // False in both modes.
        switch (this.mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
