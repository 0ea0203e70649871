/*
 * Hands the invocation a StoreTaskLambda built from the local store and null, suspending until
 * runSuspending returns.
 */
package dramerex

import app.core.SuspendConsumer
import app.core.SuspendableInvocation

class RetryingRunner(private val store: LocalStore) : SuspendConsumer<SuspendableInvocation> {
    override suspend fun runWithRetry(invocation: SuspendableInvocation) {
        invocation.runSuspending(StoreTaskLambda(store, null))
    }
}
