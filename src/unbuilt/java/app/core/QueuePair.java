/*
 * Holds two separate ExecutionBuffer instances, each created when a QueuePair is constructed.
 */
package app.core;

public final class QueuePair extends QueueHolderBase {
    public final ExecutionBuffer pendingQueue = new ExecutionBuffer();
    public final ExecutionBuffer completedQueue = new ExecutionBuffer();
}
