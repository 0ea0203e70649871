/*
 * Each collect hands source a collector from c, built with a new holder set to FlowSentinel.UNSET,
 * so collections never share it.
 */
package app.core

import kotlinx.coroutines.flow.c
import kotlin.jvm.internal.Ref

class DistinctFlow(val source: Flow2) : Flow2 {
    override suspend fun collect(collector: ValueCollector) {
        val unique = Ref.ObjectRef<Any>().apply { element = FlowSentinel.UNSET }
        source.collect(c(this, unique, collector))
    }
}
