/*
 * Turns this operator's collect into a suspending function that takes any collector.
 */
package kotlinx.coroutines.flow.internal

import app.core.ValueCollector

internal fun ChannelFlowOperator<*>.collectWithContextUndispatched(): suspend (ValueCollector) -> Unit =
  { collector -> collect(collector) }
