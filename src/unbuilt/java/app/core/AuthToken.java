/*
 * Holds one mutable token string, and that value alone decides equals, hashCode and toString.
 */
package app.core;

import java.util.Arrays;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        return ObjectUtils.equal(this.token, ((AuthToken) obj).token);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the token's hash, or 31 when the token is
        // null. Reassigning token therefore changes the hash of an already stored key.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        TaggedHolder taggedHolder = new TaggedHolder(this, 26);
        taggedHolder.addFormattedParam(this.token, "token");
        return taggedHolder.toString();
    }
}
