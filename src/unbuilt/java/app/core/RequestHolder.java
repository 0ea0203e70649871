/*
 * Immutable holder for one request delegate, set at construction.
 */
package app.core;

public final class RequestHolder {
    public final RequestDelegate delegate;

    public RequestHolder(RequestDelegate delegate) {
        this.delegate = delegate;
    }
}
