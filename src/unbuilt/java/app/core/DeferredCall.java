/*
 * Wraps a client transport so that close and cancel wait for streams that are still fetching
 * credentials. Each such stream raises pendingCount while it waits. After shutdown, a close or
 * cancel status is parked in pendingClose or pendingCancel instead of reaching the superclass.
 * drainPending releases the parked statuses once the count is zero, and closedStatus is what late
 * streams fail with.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class DeferredCall extends ForwardingTransport {
    public final ClientTransport delegate;
    public volatile Status closedStatus;
    public Status pendingClose;
    public Status pendingCancel;
    // Negative while open; shutting down adds Integer.MAX_VALUE, so the count
    // reaches zero once every pending stream has finished.
    public final AtomicInteger pendingCount = new AtomicInteger(-2147483647);
    public final IndexedCallback pendingRunner = new IndexedCallback(this, 7);

    public DeferredCall(TransportFactory factory, ClientTransport delegate, String authority) {
        Checks.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Acts only at exactly zero. Statuses are taken and cleared under the lock so each is
     * delivered once, then the super calls run outside it, close before cancel.
     */
    public static void drainPending(DeferredCall deferredCall) {
        Status closeStatus;
        Status cancelStatus;
        synchronized (deferredCall) {
            if (deferredCall.pendingCount.get() != 0) {
                return;
            }
            closeStatus = deferredCall.pendingClose;
            cancelStatus = deferredCall.pendingCancel;
            deferredCall.pendingClose = null;
            deferredCall.pendingCancel = null;
        }
        if (closeStatus != null) {
            deferredCall.superCloseWith(closeStatus);
        }
        if (cancelStatus != null) {
            deferredCall.superCancelWith(cancelStatus);
        }
    }

    @Override
    public final void closeWith(Status status) {
        Checks.checkNotNull(status, "status");
        synchronized (this) {
            // Zero or above means already shut down, so a repeated close is ignored.
            if (this.pendingCount.get() >= 0) {
                return;
            }
            this.closedStatus = status;
            // Example: with two streams waiting the count is -2147483645, and adding 2147483647
            // leaves 2, so the close is parked until both finish.
            this.pendingCount.addAndGet(Integer.MAX_VALUE);
            if (this.pendingCount.get() != 0) {
                this.pendingClose = status;
                return;
            }
        }
        super.closeWith(status);
    }

    @Override
    public final ClientStream newStream(MethodDescriptor method, Metadata headers, CallOptions callOptions, StreamTracer[] tracers) {
        CredentialsPair credentials;
        credentials = callOptions.credentials;
        if (credentials == null) {
            credentials = null;
        }
        if (credentials != null) {
            MetadataApplier applier = new MetadataApplier(this.delegate, method, headers, callOptions, this.pendingRunner, tracers);
            // A positive result means shutdown already happened. The increment is undone through
            // the runner's owner, and if that undo reaches zero the parked statuses are drained
            // before the stream fails with closedStatus.
            if (this.pendingCount.incrementAndGet() > 0) {
                DeferredCall owner = (DeferredCall) this.pendingRunner.target;
                if (owner.pendingCount.decrementAndGet() == 0) {
                    drainPending(owner);
                }
                return new FailingClientStream(this.closedStatus, tracers);
            }
            // The callback runs on the direct executor only after both fetches complete. A fetch
            // that throws becomes an UNAUTHENTICATED failure on the applier instead of escaping.
            try {
                Task[] tasks = new Task[2];
                Task primaryTask = tasks[0] = credentials.primary.fetch();
                Task secondaryTask = tasks[1] = credentials.secondary.fetch();
                Tasks.whenAll(tasks).addOnCompleteListener(ThreadPools.direct, new TaskCallback(2, primaryTask, applier, secondaryTask));
            } catch (Throwable th) {
                applier.fail(Status.UNAUTHENTICATED.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(th));
            }
            ClientStream stream;
            // A stream the applier already holds is returned as is. Otherwise a DelayedStream
            // fills both slots under the applier's lock, so the caller gets a stream before
            // credentials arrive.
            synchronized (applier.lock) {
                stream = (ClientStream) applier.returnedStream;
                if (stream == null) {
                    stream = new DelayedStream();
                    applier.delayedStream = stream;
                    applier.returnedStream = stream;
                }
            }
            return stream;
        }
        // Streams without credentials are never counted: after shutdown they fail at once,
        // otherwise they go straight to the delegate.
        if (this.pendingCount.get() >= 0) {
            return new FailingClientStream(this.closedStatus, tracers);
        }
        return this.delegate.newStream(method, headers, callOptions, tracers);
    }

    @Override
    public final void cancelWith(Status status) {
        Checks.checkNotNull(status, "status");
        synchronized (this) {
            // Open: shut down as close does. Already shut with a cancel parked: ignore. Already
            // shut with none parked, such as after a close: fall through, then park or send this
            // cancel.
            if (this.pendingCount.get() < 0) {
                this.closedStatus = status;
                this.pendingCount.addAndGet(Integer.MAX_VALUE);
            } else if (this.pendingCancel != null) {
                return;
            }
            if (this.pendingCount.get() != 0) {
                this.pendingCancel = status;
                return;
            }
        }
        super.cancelWith(status);
    }

    @Override
    public final ClientTransport delegate() {
        return this.delegate;
    }

    /**
     * drainPending is static and cannot call super, so these two give it the superclass behaviour.
     */
    private void superCloseWith(Status status) {
        super.closeWith(status);
    }

    private void superCancelWith(Status status) {
        super.cancelWith(status);
    }
}
