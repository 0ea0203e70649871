/*
 * Base for a fixed-size pool whose entries form a lock-free stack: slots holds the entries, next
 * links each index to the one below it, and top packs a version with the head index. The version
 * makes compareAndSet detect concurrent changes. close drains the stack, clearing each popped
 * slot, until an empty head or an already cleared slot ends the loop.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class LockFreePool implements AutoCloseable {
    private volatile long top = 0L;
    public static final AtomicLongFieldUpdater topUpdater = AtomicLongFieldUpdater.newUpdater(LockFreePool.class, "top");
    public final AtomicReferenceArray slots;
    public final int[] next;

    public LockFreePool() {
        // Capacity comes from 511: highestOneBit gives 256, doubled to 512, and both arrays get
        // 513 entries because index 0 stands for an empty stack.
        int x = 511;
        int desiredCapacity = Integer.highestOneBit(x);
        int capacity = desiredCapacity * 2;
        Integer.numberOfLeadingZeros(capacity);
        int length = capacity + 1;
        this.slots = new AtomicReferenceArray(length);
        this.next = new int[length];
    }

    @Override
    public final void close() {
        int idx;
        // The upper 32 bits of top hold a version counter, the lower 32 bits the head index.
        // Entries are popped and dropped until the stack is empty.
        while (true) {
            long top = this.top;
            if (top != 0) {
                int version = (int) (top >> 32 & 4294967295L);
                idx = (int) (top & 4294967295L);
                if (idx != 0) {
                    // Bumping the version on each pop makes the packed value differ even if the
                    // same index returns to the head, so a stale compareAndSet fails.
                    int newVersion = version + 1;
                    int nextIndex = this.next[idx];
                    long newTop = ((long) newVersion << 32) | nextIndex;
                    // On a lost race the loop rereads top and retries the pop.
                    if (!topUpdater.compareAndSet(this, top, newTop)) continue;
                } else {
                    idx = 0;
                }
            } else {
                idx = 0;
            }
            Object slot = null;
            if (idx != 0) {
                // getAndSet clears the slot while reading it, so the popped entry is dropped
                // exactly once.
                slot = this.slots.getAndSet(idx, null);
            }
            if (slot == null) break;
        }
    }
}
