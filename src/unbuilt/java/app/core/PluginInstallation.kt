/*
 * Ties a plugin's config to an HttpClient and collects its hooks. addHandler appends each hook
 * with its block in call order and keeps duplicates.
 */
package app.core

import io.ktor.client.HttpClient
import kotlin.coroutines.jvm.internal.SuspendLambda

class PluginInstallation(
    key: PluginKey,
    val client: HttpClient,
    val pluginConfig: Any
) {
    val registeredHooks = ArrayList<HandlerEntry>()

    val scopedAttributes = LocalDefaultProvider(9)

    fun addHandler(hook: PluginHandler, block: SuspendLambda) {
        registeredHooks.add(HandlerEntry(hook, block))
    }
}
