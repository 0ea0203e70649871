/*
 * Holds a request's fixed source, plus a retry count and payload that callers may change
 * afterwards.
 */
package app.core;

public final class PendingRequest {
    public final RequestSource source;
    public int retryCount;
    public Object payload;

    public PendingRequest(RequestSource source, int i, Object payload) {
        this.source = source;
        this.retryCount = i;
        this.payload = payload;
    }


}
