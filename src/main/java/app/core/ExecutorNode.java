/*
 * Pairs a runnable with the executor it should run on, and links nodes through the mutable next
 * field; EMPTY holds null for both.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorNode {
    public static final ExecutorNode EMPTY = new ExecutorNode();
    public final Executor executor;
    public ExecutorNode next;
    public final Runnable runnable;

    public ExecutorNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }

    public ExecutorNode() {
        this.runnable = null;
        this.executor = null;
    }
}
