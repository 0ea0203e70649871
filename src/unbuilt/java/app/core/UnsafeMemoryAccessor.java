/*
 * Provides UnsafeBase's typed raw-memory accessors. Byte and boolean access dispatch on
 * MemoryUtil.useFastPath, while floats and doubles travel as their int or long bit patterns
 * through the Unsafe instance.
 */
package app.core;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeBase {
	public UnsafeMemoryAccessor(Unsafe unsafe) {
		super(unsafe);
	}

	@Override
	public final void putByte(Object obj, long j, byte b) {
		if (MemoryUtil.useFastPath) {
			MemoryUtil.putByteFast(obj, j, b);
		} else {
			MemoryUtil.putByteSlow(obj, j, b);
		}
	}

	@Override
	public final boolean getBoolean(Object obj, long j) {
		return MemoryUtil.useFastPath ? MemoryUtil.getBooleanFast(obj, j) : MemoryUtil.getBooleanSlow(obj, j);
	}

	@Override
	public final void putBoolean(Object obj, long j, boolean z) {
		if (MemoryUtil.useFastPath) {
			// Booleans are stored as byte 1 for true and 0 for false.
			MemoryUtil.putByteFast(obj, j, z ? (byte) 1 : (byte) 0);
		} else {
			MemoryUtil.putByteSlow(obj, j, z ? (byte) 1 : (byte) 0);
		}
	}

	@Override
	public final float getFloat(Object obj, long j) {
		return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
	}

	@Override
	public final void putFloat(Object obj, long j, float f) {
		// floatToIntBits collapses every NaN to one canonical pattern, so a NaN payload is not
		// kept. putDouble behaves the same way.
		this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
	}

	@Override
	public final double getDouble(Object obj, long j) {
		return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
	}

	@Override
	public final void putDouble(Object obj, long j, double d) {
		this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
	}
}
