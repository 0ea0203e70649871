/*
 * A node that attaches to a JobSupport and detaches itself without locks when disposed. If the
 * job's state field holds this node, the field is swapped to EMPTY_ACTIVE. If the state is an
 * Incomplete with a list, this node's next link is replaced by a Removed marker. The job is
 * lateinit, so it must be set before dispose, parent or toString is used.
 */
package app.core

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

public abstract class AbstractJobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {
    public lateinit var job: JobSupport

    /**
     * Detaches this node from its job: either resets the job's state when this node is the state,
     * or removes this node from the job's node list.
     */
    final override fun dispose() {
        val currentJob = job
        // When a compare-and-set loses a race on the state field, this loop re-reads the state and
        // decides again.
        while (true) {
            val stateUpdater = JobSupport.a
            val state = stateUpdater.get(currentJob)
            if (state !is AbstractJobNode) {
                if (state is Incomplete && state.getList() != null) {
                    // unlink from the list in a race-free manner.
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.a
                        val next = nextUpdater.get(this)
                        // Next is already a Removed marker, so another caller has unlinked this
                        // node and nothing is left to do.
                        if (next is Removed) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as LockFreeLinkedListNode
                        val removedUpdater = LockFreeLinkedListNode.c
                        // The Removed wrapper for next is cached on that node and reused, so
                        // repeated attempts do not allocate a new one each time.
                        var removed = removedUpdater.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            removedUpdater.set(next, removed)
                        }
                        // The compare-and-set is retried while next is unchanged. If another
                        // thread changed it, the outer loop reads the new next and starts over.
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                next.e()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // The state is a different node, so this dispose leaves it alone.
            if (state !== this) {
                return
            }
            do {
                // If the state changes before the swap succeeds, the outer loop re-checks what the
                // state now is.
                if (stateUpdater.compareAndSet(currentJob, state, JobStates.EMPTY_ACTIVE)) return
            } while (stateUpdater.get(currentJob) === state)
        }
    }

    public open val parent: Job
        get() = job

    public abstract fun onCancelled(cause: Throwable)
    public abstract fun onCancelRequested(): Boolean
    final override fun isActive(): Boolean = true
    /**
     * With no list of its own, a lone node state is told apart in dispose by being an
     * AbstractJobNode, not by getList.
     */
    final override fun getList(): NodeList? = null

    final override fun toString(): String =
        "${this::class.java.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
