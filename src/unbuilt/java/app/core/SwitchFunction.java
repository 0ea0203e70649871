/*
 * A function whose kind code, fixed at construction, selects one of five behaviors over a stored
 * target. Kind 0 returns the target as an AdSignal. Kind 1 hands the argument signal to the target
 * and returns it. Kind 2 returns a non-empty string unchanged, or else a hex digest of the package
 * resource file. Kind 3 delegates to a RequestTransformer. Any other kind checks a response's
 * status, returning the response when accepted and otherwise logging and throwing.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SwitchFunction implements Function2 {
    public final Object target;
    public final int kind;

    /**
     * The kind is stored first and never changes. A wrong target type surfaces only later, as a
     * ClassCastException inside apply.
     */
    public SwitchFunction(Object instance, int code) {
        kind = code;
        target = instance;
    }

    @Override
    public Object apply(Object arg) {
        switch (kind) {
            case 0:
                // The argument is ignored, and the same target object is returned on every call.
                return (AdSignal) this.target;
            case 1:
                dramerex.ga3 futureWrapper = (dramerex.ga3) this.target;
                AdSignal signal = (AdSignal) arg;
                // The signal is set before it is returned, so the caller gets back exactly the
                // object that was stored.
                futureWrapper.f.set(signal);
                return signal;
            case 2: {
                dramerex.pg pgInstance = (dramerex.pg) this.target;
                String value = (String) arg;
                // Only a null or empty argument triggers hashing; any other string is returned as
                // is.
                if (TextUtil.isNullOrEmpty(value)) {
                    String path = pgInstance.a.getPackageResourcePath();
                    File file = new File(path);
                    // A missing or unreadable file yields an empty string rather than an
                    // exception.
                    if (file.exists() && file.canRead()) {
                        try {
                            try (FileInputStream fis = new FileInputStream(file)) {
                                // Reads in 16384-byte chunks and feeds the digest only the bytes
                                // actually read. For example, a 20000-byte file feeds 16384 bytes
                                // and then 3616, and the next read returns -1, which ends the
                                // loop.
                                byte[] buffer = new byte[16384];
                                // The digest is requested under the algorithm name SHA256. Its
                                // lookup failure is caught below.
                                MessageDigest digest = MessageDigest.getInstance("SHA256");
                                for (int read = fis.read(buffer); read != -1; read = fis.read(buffer)) {
                                    digest.update(buffer, 0, read);
                                }
                                byte[] result = digest.digest();
                                // The finished digest is encoded as lower-case hex through
                                // ByteEncoding and returned. The try-with-resources closes the
                                // stream first.
                                return ByteEncoding.HEX.lowerCase().encode(result);
                            }
                        } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException e) {
                            return "";
                        }
                    }
                    return "";
                }
                return value;
            }
            case 3: {
                // Returns whatever the transformer produces for the message, unchanged.
                RequestTransformer consumerInstance = (RequestTransformer) this.target;
                dramerex.rm2 msg = (dramerex.rm2) arg;
                return consumerInstance.transform(msg);
            }
            default: {
                dramerex.zm3 checkInstance = (dramerex.zm3) this.target;
                dramerex.yl0 response = (dramerex.yl0) arg;
                dramerex.vi3 logger = checkInstance.d;
                // Branches on the ordinal of the response's q value. Ordinals 1 and 2 pass the
                // response through. Ordinal 3 logs code 1003 and throws xm3. Ordinal 12 logs 1004
                // and throws vm3. Ordinals 0 and 4 to 11 log 1004 and throw wm3.
                switch (response.q().ordinal()) {
                    case 1:
                    case 2:
                        return response;
                    case 3: {
                        dramerex.yk0 eventType = dramerex.yk0.EVENT_ID_UNSPECIFIED;
                        StringBuilder sb = new StringBuilder();
                        String msg = HashUtils.join(response.q().a, "", sb);
                        dramerex.qm1 logAction = (dramerex.qm1) logger.a;
                        // The log call runs before the throw, so the failure is recorded even
                        // though apply then fails.
                        logAction.a(1003, -1L, null, msg);
                        throw new dramerex.xm3(ErrorText.format(response.q().a, "r: "));
                    }
                    case 12: {
                        dramerex.yk0 eventType = dramerex.yk0.EVENT_ID_UNSPECIFIED;
                        StringBuilder sb = new StringBuilder();
                        String msg = HashUtils.join(response.q().a, "", sb);
                        dramerex.qm1 logAction = (dramerex.qm1) logger.a;
                        logAction.a(1004, -1L, null, msg);
                        throw new dramerex.vm3(ErrorText.format(response.q().a, "r: "));
                    }
                    case 0:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11: {
                        dramerex.yk0 eventType = dramerex.yk0.EVENT_ID_UNSPECIFIED;
                        StringBuilder sb = new StringBuilder();
                        String msg = HashUtils.join(response.q().a, "", sb);
                        dramerex.qm1 logAction = (dramerex.qm1) logger.a;
                        logAction.a(1004, -1L, null, msg);
                        throw new dramerex.wm3(ErrorText.format(response.q().a, "r: "));
                    }
                    default:
                        // Any ordinal above 12 ends here with an error instead of a result.
                        throw new IncompatibleClassChangeError();
                }
            }
        }
    }
}
