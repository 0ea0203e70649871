/*
 * Holds nine Compose animation vector converters, built once when the class loads, along with
 * float math helpers. cubeRoot refines a bit-level estimate with Newton steps, and the two lerp
 * variants blend between two endpoints by a fraction.
 */
package app.core;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;

public abstract class MathUtils {
	public static final TwoWayConverter PAIR_0;
	public static final TwoWayConverter PAIR_1;
	public static final TwoWayConverter PAIR_2;
	public static final TwoWayConverter PAIR_3;
	public static final TwoWayConverter PAIR_4;
	public static final TwoWayConverter PAIR_5;
	public static final TwoWayConverter PAIR_6;
	public static final TwoWayConverter PAIR_7;
	public static final TwoWayConverter PAIR_8;

	static {
		// The animation-core converters (Float, Int, Dp, DpOffset, Size, Offset, IntOffset, IntSize, Rect).
		PAIR_0 = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
		PAIR_1 = VectorConvertersKt.getVectorConverter(IntCompanionObject.INSTANCE);
		PAIR_2 = VectorConvertersKt.getVectorConverter(Dp.Companion);
		PAIR_3 = VectorConvertersKt.getVectorConverter(DpOffset.Companion);
		PAIR_4 = VectorConvertersKt.getVectorConverter(Size.Companion);
		PAIR_5 = VectorConvertersKt.getVectorConverter(Offset.Companion);
		PAIR_6 = VectorConvertersKt.getVectorConverter(IntOffset.Companion);
		PAIR_7 = VectorConvertersKt.getVectorConverter(IntSize.Companion);
		PAIR_8 = VectorConvertersKt.getVectorConverter(Rect.Companion);
	}

	// Bit-level initial guess followed by two Newton iterations.
	public static final float cubeRoot(float f) {
		// Dividing the raw bit pattern by three roughly divides the exponent by three, which gives
		// only a coarse first estimate that the next two lines sharpen.
		float fGuess = Float.intBitsToFloat(((int) ((Float.floatToRawIntBits(f) & 8589934591L) / 3)) + 709952852);
		// This is one Newton step for x³ = f, since x − (x³ − f)/(3x²) equals x − (x − f/x²)/3.
		// Each repetition roughly doubles the correct digits.
		float fD = fGuess - (fGuess - f / (fGuess * fGuess)) * 0.33333334f;
		return fD - (fD - f / (fD * fD)) * 0.33333334f;
	}

	public static final float lerp(float f, float f2, float f3) {
		// A fraction of 0 gives f and 1 gives f2, and values outside 0..1 extrapolate. For
		// example, lerp(10, 20, 0.25) = 5 + 7.5 = 12.5.
		return (f2 * f3) + ((1 - f3) * f);
	}

	public static final int lerpInt(int i, float f, int i2) {
		// The scaled difference is rounded half up before it is added. For example, lerpInt(0,
		// 0.5, 5) rounds 2.5 to 3 and returns 3.
		return i + (int) Math.round((double) (i2 - i) * f);
	}
}
