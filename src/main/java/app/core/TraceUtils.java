package app.core;

import android.os.Trace;

public abstract class TraceUtils implements AutoCloseable {
    public static void beginSection(String str) {
        // Names longer than 127 characters are cut to 124 characters plus an ellipsis.
        Trace.beginSection(str.length() > 127 ? str.substring(0, 124) + "..." : str);
    }
}
