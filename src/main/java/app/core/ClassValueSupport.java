/*
 * Checks once, when the class loads, whether java.lang.ClassValue exists on this runtime.
 */
package app.core;

public abstract class ClassValueSupport {
    public static final boolean hasClassValue;

    static {
        boolean z = false;
        try {
            Class.forName("java.lang.ClassValue");
            z = true;
        }
        catch (Throwable th) {
        }
        hasClassValue = z;
    }
}
