package app.core

/**
 * Coroutine context element that runs a block through [runInScope].
 */
public interface ContextElement : CoroutineSubject {
    /**
     * Every implementation shares this one key, so a context holds at most one such element.
     */
    override val key: SubjectKey get() = ElementKeys.contextElement

    public suspend fun runInScope(block: Invokable): Any?
}
