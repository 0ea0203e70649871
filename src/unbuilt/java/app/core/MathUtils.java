package app.core;

public abstract class MathUtils {
	public static final FunctionPair PAIR_0;
	public static final FunctionPair PAIR_1;
	public static final FunctionPair PAIR_2;
	public static final FunctionPair PAIR_3;
	public static final FunctionPair PAIR_4;
	public static final FunctionPair PAIR_5;
	public static final FunctionPair PAIR_6;
	public static final FunctionPair PAIR_7;
	public static final FunctionPair PAIR_8;

	static {
		IntGetter intGetter = new IntGetter(17);
		IndexFunction indexFunction = new IndexFunction(4);
		PAIR_0 = new FunctionPair(intGetter, indexFunction);
		IntGetter intGetter2 = new IntGetter(18);
		IntGetter intGetter3 = new IntGetter(19);
		PAIR_1 = new FunctionPair(intGetter2, intGetter3);
		IntGetter intGetter4 = new IntGetter(20);
		IntGetter intGetter5 = new IntGetter(21);
		PAIR_2 = new FunctionPair(intGetter4, intGetter5);
		IntGetter intGetter6 = new IntGetter(22);
		IntGetter intGetter7 = new IntGetter(23);
		PAIR_3 = new FunctionPair(intGetter6, intGetter7);
		IntGetter intGetter8 = new IntGetter(24);
		IntGetter intGetter9 = new IntGetter(25);
		PAIR_4 = new FunctionPair(intGetter8, intGetter9);
		IntGetter intGetter10 = new IntGetter(26);
		IntGetter intGetter11 = new IntGetter(27);
		PAIR_5 = new FunctionPair(intGetter10, intGetter11);
		IntGetter intGetter12 = new IntGetter(28);
		IntGetter intGetter13 = new IntGetter(29);
		PAIR_6 = new FunctionPair(intGetter12, intGetter13);
		IndexFunction indexFunction2 = new IndexFunction(0);
		IndexFunction indexFunction3 = new IndexFunction(1);
		PAIR_7 = new FunctionPair(indexFunction2, indexFunction3);
		IndexFunction indexFunction4 = new IndexFunction(2);
		IndexFunction indexFunction5 = new IndexFunction(3);
		PAIR_8 = new FunctionPair(indexFunction4, indexFunction5);
	}

	// Bit-level initial guess followed by two Newton iterations.
	public static final float cubeRoot(float f) {
		float fGuess = Float.intBitsToFloat(((int) ((Float.floatToRawIntBits(f) & 8589934591L) / 3)) + 709952852);
		float fD = fGuess - (fGuess - f / (fGuess * fGuess)) * 0.33333334f;
		return fD - (fD - f / (fD * fD)) * 0.33333334f;
	}

	public static final float lerp(float f, float f2, float f3) {
		return (f2 * f3) + ((1 - f3) * f);
	}

	public static final int lerpInt(int i, float f, int i2) {
		return i + (int) Math.round((double) (i2 - i) * f);
	}
}
