/*
 * Abstract float accessor for an object; wrapError records only its second exception.
 */
package app.core;

public abstract class FloatProperty {
    public abstract float getValue(Object obj);

    public abstract void setValue(Object obj, float f);

    public static dramerex.cc2 wrapError(Exception original, Exception error) {
        return HashUtils.errorRecord(error);
    }
}
