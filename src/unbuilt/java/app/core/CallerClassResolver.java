/*
 * Holds a shared TaggedDispatcher and a helper that reports the class name VMStack gives for the
 * current stack. The static block also probes for VMStack and for a Robolectric build fingerprint.
 */
package app.core;

import android.os.Build;

import dalvik.system.VMStack;

public final class CallerClassResolver extends ResolverBase {
    public static final TaggedDispatcher dispatcher;

    static {
        // The probe results below are computed but not kept
        try {
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", null);
            String callerName = getCallerClassName();
            CallerProbe.class.getName().equals(callerName);
        } catch (Throwable e) {
        }
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            "robolectric".equals(fingerprint);
        }
        dispatcher = new TaggedDispatcher(1);
    }

    /**
     * Returns null instead of failing on any Throwable, such as when VMStack is absent on the
     * running VM.
     */
    public static String getCallerClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable unused) {
            return null;
        }
    }
}
