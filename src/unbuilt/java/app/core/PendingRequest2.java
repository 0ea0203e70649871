/*
 * Pairs a bounds supplier with a pending continuation and prints both for debugging.
 */
package app.core;

public final class PendingRequest2 {

    public final Supplier boundsProvider;
    public final PendingContinuation continuation;

    public PendingRequest2(Supplier boundsProvider,
                          PendingContinuation continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }

    @Override
    public final String toString() {
        PendingContinuation cont = continuation;
        CoroutineLabel name = (CoroutineLabel) cont.context.get(CoroutineLabel.KEY);
        String contextStr = name != null ? name.label : null;

        int hash = hashCode();
        RadixChecks.checkRadix(16);
        // Output looks like Request@1f[label](currentBounds()=..., continuation=...). The label
        // comes from a CoroutineLabel in the continuation's context and is omitted when absent. A
        // negative hash prints with a minus sign, and the bounds supplier runs on each call.
        return "Request@" + Integer.toString(hash, 16)
                + (contextStr != null ? HashUtils.concat("[", contextStr, "](") : "(")
                + "currentBounds()=" + boundsProvider.invoke()
                + ", continuation=" + continuation
                + ')';
    }
}
