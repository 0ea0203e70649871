/*
 * Looks up the entity and question through the client with the flag set to true and publishes any
 * non-null result to client.results. A null result leaves the results value unchanged.
 */
package app.ai.functions

import app.core.FunctionClient
import app.core.TaskScope

class StoreResultLambda(
    private val client: FunctionClient,
    private val entity: String,
    private val question: String,
) {
    suspend fun invoke(scope: TaskScope) {
        val result = client.lookup(entity, question, true)
        if (result != null) {
            val outFlow = client.results
            outFlow.value = result
        }
    }
}
