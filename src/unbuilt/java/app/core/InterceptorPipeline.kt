/*
 * Keeps an ordered list of phases, each able to hold interceptors, and runs the interceptors in
 * phase order. addInterceptor updates the flattened list in interceptors in place where it cheaply
 * can; otherwise it clears that list so the next execute rebuilds it from the phases. execute
 * marks the list as cached, so later additions stop mutating it.
 */
package app.core

import io.ktor.util.pipeline.InvalidPhaseException
import io.ktor.util.pipeline.a_2
import kotlinx.coroutines.currentCoroutineContext

public abstract class InterceptorPipeline public constructor(vararg phases: PipelinePhase) {
    init {
        AttributeStore()
    }

    /**
     * Each slot is either a bare PipelinePhase or, once getPhaseEntry has seen it, a PhaseEntry
     * wrapping it. All lookups compare phases by identity.
     */
    val phases: MutableList<Any> = ArrayList<Any>(phases.asList())

    @Volatile
    private var interceptors: List<Any?>? = null

    /**
     * Counts every addInterceptor call. execute treats 0 as an empty list and 1 as a chance to
     * reuse a single phase's list.
     */
    var modCount: Int = 0
    /**
     * True once execute has used the list; while it is true, addInterceptor invalidates the list
     * instead of updating it in place.
     */
    var isCached: Boolean = false
    /**
     * The phase whose own list is currently shared as interceptors, or null.
     */
    var currentPhase: PipelinePhase? = null

    public abstract fun isDebug(): Boolean

    public suspend fun execute(context: Any, subject: Any): Any {
        val coroutineContext = currentCoroutineContext()

        if (interceptors == null) {
            if (modCount == 0) {
                interceptors = emptyList()
                currentPhase = null
                isCached = false
            } else {
                var optimised = false
                // A count of one means one phase holds one interceptor. Its list is reused without
                // copying and marked shared, so later adds to that entry copy it first.
                if (modCount == 1) {
                    // A single interceptor: share the list of the phase that holds it
                    for (phaseIndex in phases.indices) {
                        val entry = phases[phaseIndex] as? PhaseEntry ?: continue
                        if (entry.interceptors.isEmpty()) continue
                        interceptors = entry.interceptors.also { entry.shared = true }
                        currentPhase = entry.phase
                        isCached = false
                        optimised = true
                        break
                    }
                }

                if (!optimised) {
                    // Concatenates in phase order, so every interceptor of the first phase runs
                    // before those of the second.
                    val collected = ArrayList<Any?>()
                    phases.forEach { phaseEntry ->
                        if (phaseEntry is PhaseEntry) {
                            collected.addAll(phaseEntry.interceptors)
                        }
                    }

                    interceptors = collected
                    currentPhase = null
                    isCached = false
                }
            }
        }

        isCached = true
        val interceptorsList = interceptors!!
        val debug = isDebug()
        // Either the global flag or this pipeline's isDebug selects a_2; otherwise a
        // SimplePipeline runs the list.
        val pipeline = if (DebugFlags.enabled || debug) {
            a_2(context, interceptorsList, subject, coroutineContext)
        } else {
            SimplePipeline(subject, context, interceptorsList)
        }

        return pipeline.a(subject)
    }

    fun getPhaseEntry(phase: PipelinePhase): PhaseEntry? {
        for (index in phases.indices) {
            val item = phases[index]
            when {
                // A bare phase is replaced in place by a PhaseEntry with PhaseRelation.DEFAULT, so
                // later calls return that same entry.
                item === phase -> return PhaseEntry(phase, PhaseRelation.DEFAULT).also { phases[index] = it }
                item is PhaseEntry && item.phase === phase -> return item
            }
        }

        return null
    }

    fun indexOfPhase(phase: PipelinePhase): Int {
        for (index in phases.indices) {
            val item = phases[index]
            when {
                item === phase -> return index
                item is PhaseEntry && item.phase === phase -> return index
            }
        }

        return -1
    }

    fun hasPhase(phase: PipelinePhase): Boolean {
        for (index in phases.indices) {
            val item = phases[index]
            when {
                item === phase -> return true
                item is PhaseEntry && item.phase === phase -> return true
            }
        }
        return false
    }

    public fun addInterceptor(phase: PipelinePhase, interceptor: ContentBuilder) {
        val phaseEntry = getPhaseEntry(phase)
            ?: throw InvalidPhaseException("Phase $phase was not registered for this pipeline")
        val interceptors = interceptors
        // The fast path applies only to an existing, mutable list that execute has not used yet.
        if (phases.isNotEmpty() && interceptors != null && !isCached) {
            if (interceptors is MutableList<Any?>) {
                // Here interceptors is this phase's own list, so one add updates both the entry
                // and the flattened list.
                if (currentPhase == phase) {
                    interceptors.add(interceptor)
                    modCount += 1
                    return
                }

                // phases.last() may be a PhaseEntry wrapper, so the index is checked too.
                // Appending for the last phase keeps the order, because its interceptors sit at
                // the end of the flattened list.
                if (phase == phases.last() || indexOfPhase(phase) == phases.lastIndex) {
                    val entry = getPhaseEntry(phase)!!
                    // Copying a shared list splits it from interceptors, so the two adds below put
                    // the interceptor into each list exactly once.
                    if (entry.shared) {
                        entry.interceptors = entry.interceptors.toMutableList()
                        entry.shared = false
                    }

                    entry.interceptors.add(interceptor)
                    interceptors.add(interceptor)
                    modCount += 1
                    return
                }
            }
        }

        // Slow path
        if (phaseEntry.shared) {
            phaseEntry.interceptors = phaseEntry.interceptors.toMutableList()
            phaseEntry.shared = false
        }
        phaseEntry.interceptors.add(interceptor)

        modCount += 1

        // Dropping the list makes the next execute rebuild it with the new interceptor in its
        // phase position.
        this.interceptors = null
        isCached = false
        currentPhase = null
    }
}
