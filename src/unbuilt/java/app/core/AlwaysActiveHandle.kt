package app.core

// Handle that is always active: cancelling it does nothing, it reports no failure
// and waiting on it yields false.
class AlwaysActiveHandle : ChildJob {
    override val cause: Throwable? get() = null
    override fun cancel(e: Throwable?) {}
    override val isActive: Boolean get() = true
    /**
     * Created once per handle, so every read of child returns this same sender.
     */
    @JvmField
    val channel = EmptyEventSender()
    override suspend fun awaitResult(i: Int): Any? = false
    override val child: EventSender get()=channel
}
