/*
 * Contract for values that feed their contents into a MessageDigest and that also redeclare equals
 * and hashCode.
 */
package app.core;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdatable {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    void updateDigest(MessageDigest digest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();
}
