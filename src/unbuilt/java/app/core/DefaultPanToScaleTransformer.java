/*
 * Stateless ScaleTransformer in which all instances of this exact class are equal. Both hashCode
 * and toString report the fixed reference 200.
 */
package app.core;

public final class DefaultPanToScaleTransformer implements ScaleTransformer {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DefaultPanToScaleTransformer.class != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 200;
    }

    @Override
    public final String toString() {
        return "DefaultPanToScaleTransformer(reference=200)";
    }
}
