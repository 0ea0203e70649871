/*
 * Iterates a BufferedChannel by pairing a suspending hasNext, which claims the next receive cell
 * and fetches its element into result, with next, which hands that element out and resets result.
 * result moves between NO_RECEIVE_RESULT, a fetched element and CLOSED, so every next must follow
 * a hasNext. When no element is ready, the iterator registers itself as the cell's waiter and
 * keeps the suspended continuation in continuation, which invokeOnCancellation forwards to.
 */
package app.core

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferedChannel

@Suppress("UNCHECKED_CAST")
public class ChannelIteratorImpl<E>(
    @JvmField public val channel: BufferedChannel<E>
) : Waiter {
    /**
     * Non-null while hasNext is waiting on a cell. The paths in hasNext that finish on their own
     * clear it before resuming.
     */
    @JvmField
    public var continuation: CancellableContinuationImpl<Boolean>? = null

    @JvmField
    public var result: Any? = ChannelSymbols.NO_RECEIVE_RESULT

    override fun invokeOnCancellation(segment: Segment, index: Int) {
        continuation?.invokeOnCancellation(segment, index)
    }

    public suspend fun hasNext(): Boolean {
        var hasElement = true
        val current = result
        // An element already fetched and not yet taken by next is kept. Repeated hasNext calls
        // then return true without claiming another cell.
        if (current === ChannelSymbols.NO_RECEIVE_RESULT || current === ChannelSymbols.CLOSED) {
            var segment = BufferedChannel.g.get(channel) as ChannelSegment<E>
            while (true) {
                if (channel.z()) {
                    result = ChannelSymbols.CLOSED
                    val cause = channel.s()
                    if (cause != null) {
                        throw cause
                    }
                    hasElement = false
                    break
                }
                // Each attempt claims a fresh receive index. For example, with a segment size of
                // 4, index 10 falls in segment 2 at cell 2.
                val r = BufferedChannel.c.getAndIncrement(channel)
                val segmentSize = ChannelSymbols.SEGMENT_SIZE.toLong()
                val id = r / segmentSize
                val index = (r % segmentSize).toInt()
                val cellSegment: ChannelSegment<E> = if (segment.id != id) {
                    // A null result makes the loop claim a new index rather than reuse this one.
                    channel.r(id, segment) ?: continue
                } else {
                    segment
                }
                // This first attempt passes no waiter, so a SUSPEND result is treated as
                // impossible.
                val cellResult = channel.K(cellSegment, index, r, null)
                if (cellResult === ChannelSymbols.SUSPEND) {
                    throw IllegalStateException("unreachable")
                }
                if (cellResult === ChannelSymbols.FAILED) {
                    if (r < channel.w()) {
                        cellSegment.cleanPrev()
                    }
                    // FAILED means this cell gives nothing. The loop claims another index,
                    // starting its segment search from cellSegment.
                    segment = cellSegment
                    continue
                }
                if (cellResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                    // No element yet: register this iterator as the cell's waiter and suspend.
                    return suspendCoroutineUninterceptedOrReturn { uCont ->
                        val cont = CancellableContinuations.getOrCreate(uCont.intercepted())
                        // On any throw, the claimed continuation is released before the exception
                        // is rethrown.
                        try {
                            run waiting@{
                                continuation = cont
                                // The second attempt on the same cell passes this iterator as the
                                // waiter. SUSPEND means it is now registered and will be resumed
                                // through continuation.
                                val waitResult = channel.K(cellSegment, index, r, this@ChannelIteratorImpl)
                                if (waitResult === ChannelSymbols.SUSPEND) {
                                    invokeOnCancellation(cellSegment, index)
                                    return@waiting
                                }
                                if (waitResult === ChannelSymbols.FAILED) {
                                    if (r < channel.w()) {
                                        cellSegment.cleanPrev()
                                    }
                                    // If the cell failed after all, the search restarts from the
                                    // channel's current segment, and this time every attempt
                                    // registers as a waiter.
                                    var retrySegment = BufferedChannel.g.get(channel) as ChannelSegment<E>
                                    while (true) {
                                        if (channel.z()) {
                                            // On close, the waiter resumes with false, or with the
                                            // close cause if there is one. result becomes CLOSED,
                                            // so a later next throws.
                                            val waiter = continuation!!
                                            continuation = null
                                            result = ChannelSymbols.CLOSED
                                            val cause = channel.s()
                                            if (cause == null) {
                                                waiter.resumeWith(Result.success(false))
                                                return@waiting
                                            }
                                            waiter.resumeWith(Result.failure(cause))
                                            return@waiting
                                        }
                                        val retryR = BufferedChannel.c.getAndIncrement(channel)
                                        val retrySize = ChannelSymbols.SEGMENT_SIZE.toLong()
                                        val retryId = retryR / retrySize
                                        val retryIndex = (retryR % retrySize).toInt()
                                        if (retrySegment.id != retryId) {
                                            retrySegment = channel.r(retryId, retrySegment) ?: continue
                                        }
                                        val retryResult =
                                            channel.K(retrySegment, retryIndex, retryR, this@ChannelIteratorImpl)
                                        if (retryResult === ChannelSymbols.SUSPEND) {
                                            invokeOnCancellation(retrySegment, retryIndex)
                                            return@waiting
                                        }
                                        if (retryResult === ChannelSymbols.FAILED) {
                                            if (retryR < channel.w()) {
                                                retrySegment.cleanPrev()
                                            }
                                            continue
                                        }
                                        // An attempt that passes a waiter is not expected to
                                        // report SUSPEND_NO_WAITER.
                                        if (retryResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                                            throw IllegalStateException("unexpected")
                                        }
                                        retrySegment.cleanPrev()
                                        result = retryResult
                                        continuation = null
                                        break
                                    }
                                } else {
                                    cellSegment.cleanPrev()
                                    result = waitResult
                                    continuation = null
                                }
                                // Reached only after an element has been stored in result, so
                                // hasNext resumes with true.
                                cont.resume(true, null)
                            }
                        } catch (e: Throwable) {
                            cont.releaseClaimedReusableContinuation()
                            throw e
                        }
                        // If cont was already resumed above, its value is returned. Otherwise the
                        // coroutine stays suspended until the registered waiter is resumed.
                        cont.getResult()
                    }
                }
                // The element was ready at once. It is stored for next, and hasNext returns true.
                cellSegment.cleanPrev()
                result = cellResult
                break
            }
        }
        return hasElement
    }

    public fun next(): E {
        val result = result
        val noResult = ChannelSymbols.NO_RECEIVE_RESULT
        // Because result is reset on every call, calling next twice without a hasNext in between
        // fails here.
        check(result !== noResult) { "`hasNext()` has not been invoked" }
        this.result = noResult
        // The reset happens before this check. After a close, a second next without hasNext fails
        // the check instead of throwing the close exception again.
        if (result === ChannelSymbols.CLOSED) {
            throw channel.u()
        }
        return result as E
    }
}
