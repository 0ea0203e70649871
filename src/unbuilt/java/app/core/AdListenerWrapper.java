/*
 * An AdViewBase over the given ViewContext that also keeps one fixed dramerex.f01 listener.
 */
package app.core;

public final class AdListenerWrapper extends AdViewBase {

    public final dramerex.f01 listener;

    public AdListenerWrapper(ViewContext presenterContext, dramerex.f01 listener) {
        super(presenterContext);
        this.listener = listener;
    }
}
