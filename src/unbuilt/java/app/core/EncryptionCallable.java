/*
 * Callable that returns a Base64 string built from a request's value through the request's cipher,
 * in one of two modes chosen by kind. Kind 0 skips the main path and tags the value with the
 * PSN_INITIALIZATION_FAIL code. Any other kind runs the main path inside a trace for the
 * encryption event.
 */
package app.core;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class EncryptionCallable implements Callable {
    public final int kind;
    public final dramerex.z73 request;

    public EncryptionCallable(dramerex.z73 z73, int n) {
        this.kind = n;
        this.request = z73;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                dramerex.z73 request = this.request;
                dramerex.vi3 traceConfig = request.g;
                dramerex.yk0 event = dramerex.yk0.EVENT_ID_ENCRYPTION;
                // The trace is started before the work and finished on both success and failure; a
                // thrown error is recorded on it first and then rethrown.
                dramerex.sh3 trace = new dramerex.sh3(event, traceConfig.b, traceConfig.a);
                String encoded;
                try {
                    trace.b();
                    dramerex.a_2 cipher = request.b;
                    dramerex.g message = (dramerex.pd) request.e.a();
                    encoded = request.d;
                    try {
                        // The main path passes message.a() and the value to cipher.a and
                        // Base64-encodes the resulting bytes; every encode in this class uses the
                        // same flag 11.
                        encoded = Base64.encodeToString(((dramerex.le) cipher.a(message.a(), encoded).a()).a(), 11);
                    } catch (IllegalArgumentException e) {
                        // Fall back to encoding the plain value tagged with an error code
                        dramerex.ed error = dramerex.ed.PSN_ENCODE_SIZE_FAIL;
                        // Only an IllegalArgumentException leads to this fallback; any other
                        // failure goes to the outer handler.
                        MessageBuilder builder = dramerex.pd.w();
                        builder.setCode(error.a);
                        encoded = Base64.encodeToString(cipher.a(encoded, true, ((dramerex.pd) builder.build()).a()), 11);
                    }
                } catch (Throwable e) {
                    try {
                        trace.a(e);
                        throw e;
                    } finally {
                        trace.a();
                    }
                }
                trace.a();
                return encoded;
            }
            case 0: {
                dramerex.z73 request = this.request;
                dramerex.a_2 cipher = request.b;
                String data = request.d;
                MessageBuilder builder = dramerex.pd.w();
                builder.setCode(dramerex.ed.PSN_INITIALIZATION_FAIL.a);
                // Same encoding as the fallback in the traced path, but tagged with the
                // initialization failure code and run without a trace.
                return Base64.encodeToString(cipher.a(data, true, ((dramerex.pd) builder.build()).a()), 11);
            }
        }
    }
}
