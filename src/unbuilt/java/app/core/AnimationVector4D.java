/*
 * Mutable float vector with four components addressed by index 0 to 3. Reads of any other index
 * return 0, and writes to any other index are ignored. newVector returns a fresh all-zero vector
 * of the same size, and reset zeroes this one in place. equals compares the four components with
 * ==.
 */
package app.core;

public final class AnimationVector4D extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public AnimationVector4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    /**
     * Example: get(2) returns v3, while get(4) or get(-1) returns 0.0f.
     */
    @Override
    public float get$animation_core_release(int i) {
        if (i == 0) {
            return this.v1;
        }
        if (i == 1) {
            return this.v2;
        }
        if (i != 2) {
            return i != 3 ? 0.0f : this.v4;
        }
        return this.v3;
    }

    /**
     * Size is fixed at 4, matching the valid index range 0 to 3.
     */
    @Override
    public int getSize$animation_core_release() {
        return 4;
    }

    /**
     * Returns a new zeroed instance; it does not carry over this vector's values.
     */
    @Override
    public AnimationVector newVector$animation_core_release() {
        return new AnimationVector4D(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void reset$animation_core_release() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
        this.v4 = 0.0f;
    }

    /**
     * Example: set(3, 1.5f) stores into v4, while set(5, 1.5f) changes nothing.
     */
    @Override
    public void set$animation_core_release(int i, float f) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    this.v4 = f;
                    return;
                }
                this.v3 = f;
                return;
            }
            this.v2 = f;
            return;
        }
        this.v1 = f;
    }

    /**
     * There is no same-reference shortcut: equality is decided only by the type check and the four
     * == comparisons.
     */
    public boolean equals(Object obj) {
        if ((obj instanceof AnimationVector4D) && ((AnimationVector4D) obj).v1 == this.v1 && ((AnimationVector4D) obj).v2 == this.v2 && ((AnimationVector4D) obj).v3 == this.v3 && ((AnimationVector4D) obj).v4 == this.v4) {
            return true;
        }
        return false;
    }

    /**
     * Starts from v1's hash times 31, folds in v2 and then v3 through HashUtils.combineFloat with
     * multiplier 31, and adds v4's hash last.
     */
    public int hashCode() {
        return Float.hashCode(this.v4) + HashUtils.combineFloat(HashUtils.combineFloat(Float.hashCode(this.v1) * 31, this.v2, 31), this.v3, 31);
    }

    public String toString() {
        return "AnimationVector4D: v1 = " + this.v1 + "" + this.v2 + "" + this.v3 + "" + this.v4;
    }
}
