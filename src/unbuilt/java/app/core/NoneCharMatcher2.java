/*
 * Character matcher that rejects every character; one shared instance is labeled
 * CharMatcher.none().
 */
package app.core;

public final class NoneCharMatcher2 extends CharMatcherBase {
    public static final NoneCharMatcher2 INSTANCE = new NoneCharMatcher2("CharMatcher.none()");

    public NoneCharMatcher2(String str) {
        super(str);
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
