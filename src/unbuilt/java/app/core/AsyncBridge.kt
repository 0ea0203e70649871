/*
 * Declares an interface with one getter returning Flow2, three suspending calls returning Any?,
 * and one non-suspending call taking Continuation2.
 */
package app.core

public interface AsyncBridge {
    public fun getScope(): Flow2

    public suspend fun awaitResult(): Any?

    public suspend fun processItem(
        pred: Invokable
    ): Any?

    public suspend fun invokeBlock(
        processor: Invokable2
    ): Any?

    public fun createFlow(
        block: Continuation2
    ): Any?
}
