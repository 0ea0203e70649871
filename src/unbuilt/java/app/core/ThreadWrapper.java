/*
 * An event loop base whose getThread returns the Thread given to the constructor, fixed for the
 * object's life.
 */
package app.core;

public final class ThreadWrapper extends EventLoopBase {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
