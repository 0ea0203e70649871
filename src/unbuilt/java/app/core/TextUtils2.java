/*
 * Static text helpers: a logger lookup, two byte-to-hex encoders that write two characters per
 * byte from a digit table, and a lenient formatter that turns each argument into a string, splices
 * the arguments into a template and lists any leftovers in brackets.
 */
package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TextUtils2 {
    public static final char[] HEX_UPPER = {};
    public static final char[] HEX_LOWER = {};

    public static final LevelEnabledChecker getLogger2(String s) {
        LevelEnabledChecker logger = LogProvider.obtain(s);
        // The obtained logger goes through Checks.checkExpression with the label getLogger(...)
        // before it is returned.
        Checks.checkExpression(logger, "getLogger(...)");
        return logger;
    }

    public static String bytesToHex(byte[] bs) {
        int length = bs.length;
        // Output holds exactly two characters per byte, so an empty array yields an empty string.
        char[] cs = new char[length + length];
        int i = 0;
        for (int j = 0; j < bs.length; j++) {
            byte b = bs[j];
            char[] digits = HEX_LOWER;
            i = j * 2;
            // Masking with 255 drops sign extension before the shift: byte -1 becomes 255, giving
            // index 15 for both digits; the high digit lands at 2j and the low one at 2j + 1.
            cs[i] = digits[(b & 255) >>> 4];
            cs[i + 1] = digits[b & 15];
        }
        return new String(cs);
    }

    public static String bytesToHexUpper(byte[] bs) {
        int length = bs.length;
        StringBuilder builder = new StringBuilder(length + length);
        for (int i = 0; i < length; i++) {
            // Masking with 240 keeps only the top four bits, so byte -1 gives 240 >>> 4 = 15 with
            // no sign bits; the low digit uses & 15.
            int high = (bs[i] & 240) >>> 4;
            char[] digits = HEX_UPPER;
            builder.append(digits[high]);
            builder.append(digits[bs[i] & 15]);
        }
        return builder.toString();
    }

    public static String lenientFormat(String s, Object... os) {
        int length = os.length;
        for (int i = 0; i < length; i++) {
            Object o = os[i];
            String text;
            if (o == null) {
                text = "null";
            } else {
                try {
                    text = o.toString();
                } catch (Exception e) {
                    // A throwing toString is logged at WARNING and replaced by a marker made of
                    // the class name, identity hash and exception class, so one bad argument does
                    // not abort formatting.
                    String identity = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
                    text = FormatUtil.builderOf("<", identity, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            // Arguments are converted in place, so the caller's array holds strings after the
            // call.
            os[i] = text;
        }
        // The capacity guesses 16 characters per argument plus the template length.
        StringBuilder builder = new StringBuilder(length * 16 + s.length());
        int argIndex = 0;
        int start = 0;
        // The loop stops when indexOf finds no further match or the arguments run out; each match
        // copies the template up to it, then the argument, and start moves two characters past the
        // match.
        for (;argIndex < os.length; argIndex++) {
            int placeholder = s.indexOf("", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(s, start, placeholder);
            builder.append(os[argIndex]);
            start = placeholder + 2;
        }
        builder.append(s, start, s.length());
        // Unused arguments follow the rest of the template in brackets; for example, three
        // arguments with one match give the text, then [second, third].
        if (argIndex < os.length) {
            builder.append(" [");
            builder.append(os[argIndex]);
            for (int rest = argIndex + 1; rest < os.length; rest++) {
                builder.append(", ");
                builder.append(os[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
