/*
 * Bookkeeping for a read: a fixed capacity, a channel, and closed and finished flags.
 */
package app.core;

public final class ReadState {
    public final int capacity;
    public ReadChannel channel;
    public boolean closed;
    public boolean finished;

    public ReadState(int capacity) {
        this.capacity = capacity;
    }
}
