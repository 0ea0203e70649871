/*
 * Base for wrappers that forward buildChannel to a subclass-supplied delegate and describe
 * themselves by that delegate.
 */
package app.core;

public abstract class DelegatingWrapper extends Delegate {
    public abstract Delegate delegate();

    @Override
    public ChannelHandle buildChannel() {
        // Calls delegate() on each use, so a subclass may return a different delegate over time.
        return delegate().buildChannel();
    }

    @Override
    public final String toString() {
        com.google.zxing.qrcode.encoder.c helper = ToStringHelpers.create(this);
        helper.f(delegate(), "delegate");
        return helper.toString();
    }
}
