/*
 * Holds two unrelated groups of helpers. errorMessage turns a failure signal into readable text.
 * It tests the signal's category first, then its concrete type in a fixed order, and throws when
 * no type matches. ensureParentDirectory and writeBytes prepare and write a file. writeBytes
 * truncates rather than appends, closes its stream through a ResourceCloser on both success and
 * failure, and passes any failure out without declaring it.
 */
package app.core;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.FileWriteMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

public abstract class IoUtils {
    public static String errorMessage(dramerex.pu0 failedSignal) {
        KotlinChecks.checkParameterNotNull(failedSignal, "error");
        // The internal-error category is tested before any type, so such a signal gets the fixed
        // internal error text whatever its class.
        if (failedSignal.a() == dramerex.wd1.INTERNAL_ERROR) {
            return dramerex.sl0.INTERNAL_ERROR.a;
        }
        if (failedSignal instanceof dramerex.av0) {
            return dramerex.sl0.INTERNAL_ERROR.a;
        }
        if (failedSignal instanceof dramerex.zu0) {
            dramerex.zu0 httpError = (dramerex.zu0) failedSignal;
            // Example: with c = 404, d = "Not Found" and e = "x", the result is "WebView HTTP
            // error 404: Not Found on url: x".
            StringBuilder sb = new StringBuilder("WebView HTTP error ");
            sb.append(httpError.c);
            sb.append(": ");
            sb.append(httpError.d);
            sb.append(" on url: ");
            sb.append(httpError.e);
            return sb.toString();
        } else if (failedSignal instanceof dramerex.bv0) {
            return dramerex.sl0.WEB_VIEW_DESTROYED_ERROR.a;
        } else {
            if (failedSignal instanceof dramerex.tu0) {
                return ((dramerex.tu0) failedSignal).c;
            }
            if (failedSignal instanceof dramerex.qu0) {
                dramerex.qu0 failure = (dramerex.qu0) failedSignal;
                String errorMessage = failure.e;
                // Returns the message when it is set, otherwise the string form of field c.
                if (errorMessage == null) {
                    return failure.c.toString();
                }
                return errorMessage;
            } else if (failedSignal instanceof dramerex.su0) {
                return ((dramerex.su0) failedSignal).c.toString();
            } else {
                if (failedSignal instanceof dramerex.ru0) {
                    return failedSignal.toString();
                }
                if (failedSignal instanceof dramerex.wu0) {
                    return ((dramerex.wu0) failedSignal).c;
                }
                if (failedSignal instanceof dramerex.uu0) {
                    return ((dramerex.uu0) failedSignal).c;
                }
                if (failedSignal instanceof dramerex.yu0) {
                    return ((dramerex.yu0) failedSignal).c;
                }
                if (failedSignal instanceof dramerex.vu0) {
                    return ((dramerex.vu0) failedSignal).c;
                }
                // Reached only when the signal matches none of the types above. A new subtype
                // needs its own branch, or callers get this exception.
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static void ensureParentDirectory(File file) throws IOException {
        // getClass is called only to throw NullPointerException for a null file before any
        // filesystem work.
        file.getClass();
        // Uses the canonical form so that a relative file name still has a real parent. A file at
        // a filesystem root has no parent, and nothing is created for it.
        File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            // The result of mkdirs is ignored. The isDirectory check below also passes when the
            // directory already existed.
            parentFile.mkdirs();
            if (!parentFile.isDirectory()) {
                throw new IOException("Unable to create parent directories of " + file);
            }
        }
    }

    public static void writeBytes(File file, byte[] bArr) {
        try {
            // The mode set is empty, so APPEND is absent and the stream below truncates any
            // existing content.
            ImmutableCollection modes = ImmutableSet.p(new FileWriteMode[0]);
            file.getClass();
            ResourceCloser closer = new ResourceCloser(ResourceCloser.defaultSuppressor);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file, modes.contains(FileWriteMode.APPEND));
                // Registering the stream with the closer means closer.close() closes it on both
                // the success path and the failure path.
                closer.stack.addFirst(fileOutputStream);
                fileOutputStream.write(bArr);
                fileOutputStream.flush();
            } catch (Throwable th) {
                try {
                    closer.thrown = th;
                    Object unused = ThrowableUtils.instance;
                    // An IOException is rethrown as it is. Any other throwable goes through
                    // throwIfUnchecked and is otherwise wrapped in a RuntimeException.
                    if (!IOException.class.isInstance(th)) {
                        ThrowableUtils.throwIfUnchecked(th);
                        throw new RuntimeException(th);
                    }
                    throw (Throwable) IOException.class.cast(th);
                } finally {
                    closer.close();
                }
            }
            closer.close();
        } catch (Throwable thrown) {
            // Every failure, including the IOException rethrown above, leaves through sneakyThrow,
            // so callers receive it with no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
