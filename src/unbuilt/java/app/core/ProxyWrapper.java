/*
 * Passes its ProxyDelegate to ProxyBase unchanged and adds no members.
 */
package app.core;

public final class ProxyWrapper extends ProxyBase {
    public ProxyWrapper(ProxyDelegate delegate) {
        super(delegate);
    }
}
