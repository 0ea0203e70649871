/*
 * Closes two resources in order, and the finally block makes sure the second is closed even when
 * closing the first throws.
 */
package app.core;

public final class ChainedCloseable extends ResourceCloser {
    public final ResourceCloser first;
    public final ResourceCloser second;

    public ChainedCloseable(ResourceCloser first, ResourceCloser second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() {
        ResourceCloser last = this.second;
        try {
            this.first.close();
        } finally {
            last.close();
        }
    }
}
