/*
 * Holds a polynomial over a GfField as an int array of coefficients, highest degree first. The
 * constructor strips leading zero coefficients, so coefficients[0] is nonzero except for the zero
 * polynomial, which is stored as the single element [0]; degree, isZero and toString all rely on
 * that form. addOrSubtract combines two polynomials of the same field by XOR and builds its result
 * through the same constructor.
 */
package app.core;

public final class GfPolynomial {
    public final GfField field;
    public final int[] coefficients;

    /**
     * An empty array is rejected. An array of length one, or one whose first element is nonzero,
     * is kept as the very array passed in, so later changes by the caller show through. Otherwise
     * leading zeros are dropped: [0, 0, 3, 1] becomes [3, 1] with degree 1, and [0, 0] becomes
     * [0].
     */
    public GfPolynomial(GfField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        } else {
            this.field = field;
            int coefficientsLength = coefficients.length;
            int firstNonZero;
            if (coefficientsLength <= 1 || coefficients[0] != 0) {
                this.coefficients = coefficients;
                return;
            }

            for(firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }

            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                int[] newCoefficients = new int[coefficientsLength - firstNonZero];
                this.coefficients = newCoefficients;
                System.arraycopy(coefficients, firstNonZero, newCoefficients, 0, newCoefficients.length);
            }

        }
    }

    // Coefficient-wise XOR, aligned at the low-degree end.
    public final GfPolynomial addOrSubtract(GfPolynomial other) {
        GfField otherField = other.field;
        GfField thisField = this.field;
        // A zero operand returns the other polynomial instance itself, not a copy.
        if (!thisField.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        }

        // The shorter array's terms line up with the tail of the longer one; e.g. [1, 2, 3] plus
        // [5, 6] copies 1, then gives 2^5 = 7 and 3^6 = 5, so [1, 7, 5]. Equal leading terms
        // cancel and the constructor trims them: [4, 1] plus [4, 2] gives [0, 3], stored as [3].
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        return new GfPolynomial(thisField, sumDiff);
    }

    /**
     * Valid only because of the trimmed form; the zero polynomial has degree 0.
     */
    public final int degree() {
        return this.coefficients.length - 1;
    }

    /**
     * Index 0 holds the leading coefficient, which after trimming is zero only for [0].
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    @Override
    public final String toString() {
        if (this.isZero()) {
            return "0";
        } else {
            StringBuilder result = new StringBuilder(this.degree() * 8);

            for(int degree = this.degree(); degree >= 0; --degree) {
                // Maps a degree to its array slot, since the array runs from the highest degree
                // down.
                int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
                if (coefficient != 0) {
                    if (coefficient < 0) {
                        if (degree == this.degree()) {
                            result.append("-");
                        } else {
                            result.append(" - ");
                        }

                        coefficient = -coefficient;
                    } else if (result.length() > 0) {
                        result.append(" + ");
                    }

                    // A coefficient of 1 is printed only on the constant term; other coefficients
                    // go through the field's log table and print as '1' for power 0, 'a' for power
                    // 1, else the power number.
                    if (degree == 0 || coefficient != 1) {
                        label73: {
                            if (coefficient != 0) {
                                GfField gfField = this.field;
                                if (coefficient != 0) {
                                    int alphaPower = gfField.logTable[coefficient];
                                    if (alphaPower == 0) {
                                        result.append('1');
                                        break label73;
                                    }

                                    if (alphaPower == 1) {
                                        result.append('a');
                                        break label73;
                                    }

                                    result.append("");
                                    result.append(alphaPower);
                                    break label73;
                                }
                            }

                            throw new IllegalArgumentException();
                        }
                    }

                    if (degree != 0) {
                        if (degree == 1) {
                            result.append('x');
                        } else {
                            result.append("");
                            result.append(degree);
                        }
                    }
                }
            }

            return result.toString();
        }
    }
}
