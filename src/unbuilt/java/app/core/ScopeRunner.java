/*
 * Runs one request through a handler as a serial task on the scope's executor. run wraps execute
 * in trace-scope entry, and execute prefers a pending request on the owner over the one given at
 * construction. Whatever the handler does, the scope is finished and exactly one of two latches is
 * released, chosen by whether the request reports itself finished, so waiters on either signal are
 * woken even when handling throws.
 */
package app.core;

public final class ScopeRunner extends SerialTask
{
    public final ResultHolder fallback;
    public final TaskContext owner;
    public final Request request;

    /**
     * The fields are set before the superclass constructor runs, which passes the scope's executor
     * and the value 2 up to SerialTask.
     */
    public ScopeRunner(TaskContext context, Request initialRequest, ResultHolder initialFallback)
    {
        owner = context;
        request = initialRequest;
        fallback = initialFallback;
        super(((ScopeState) context.scope).executor, 2);
    }

    @Override
    public final void run()
    {
        // Initialization happens outside the try, so a failure here escapes without touching the
        // trace scope.
        TraceScope.ensureInitialized();
        TraceToken token;
        try
        {
            TraceScope.enter();
            token = TraceScope.NO_OP;
            token.getClass();
            execute();
        }
        catch (Throwable e)
        {
            // Any error raised while touching the no-op token is attached as suppressed, so the
            // original failure from execute is the one rethrown.
            try
            {
                TraceScope.NO_OP.getClass();
            }
            catch (Throwable suppressed)
            {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        token.getClass();
    }

    public final void execute()
    {
        Request current = this.request;
        ResultHolder holder = this.fallback;
        // A pending request replaces the initial one and gets a fresh ResultHolder, leaving the
        // fallback holder unused for that run.
        Request pending = (Request) this.owner.pendingRequest;
        if (pending != null)
        {
            holder = new ResultHolder();
            current = pending;
        }
        ((ScopeState) this.owner.scope).running = true;
        try
        {
            ((CompositeHelper) this.owner.handler).handle(current, holder);
        }
        catch (Throwable e)
        {
            ((ScopeState) this.owner.scope).finish();
            CompletionSignals signals = ((ScopeState) this.owner.scope).signals;
            // The latch choice follows the same rule as the normal path below, so the exceptional
            // and normal exits release the same signal for the same request state.
            if (current.isFinished())
            {
                ((Latch) signals.finished).release();
            } else
            {
                ((Latch) signals.unfinished).release();
            }
            throw e;
        }
        ((ScopeState) this.owner.scope).finish();
        CompletionSignals signals = ((ScopeState) this.owner.scope).signals;
        if (current.isFinished())
        {
            ((Latch) signals.finished).release();
            return;
        }
        ((Latch) signals.unfinished).release();
    }
}
