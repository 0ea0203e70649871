/*
 * A ChannelFlow whose producer side is a caller-supplied block. collectTo runs block in the
 * producer scope, so whatever the block sends becomes the flow's elements. When kotlinx fusion
 * changes the context, capacity or overflow policy, create builds a new instance around the same
 * block.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
open class BlockChannelFlow(
    val block: suspend ProducerScope<Any?>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<Any?>(context, capacity, onBufferOverflow) {

    public override suspend fun collectTo(scope: ProducerScope<Any?>) {
        block(scope)
    }

    public override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<Any?> =
        BlockChannelFlow(block, context, capacity, onBufferOverflow)

    final override fun toString(): String = "block[$block] -> ${super.toString()}"
}
