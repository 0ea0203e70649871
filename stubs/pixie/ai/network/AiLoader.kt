// Stand-in for the AI SDK's loader (pixie.ai.network.AiLoader), whose native environment check cannot run here.
package pixie.ai.network

import android.content.Context

/**
 * Stand-in for the AI SDK's loader (pixie.ai.network.AiLoader), whose native environment check
 * cannot run here. Like a licence check that cannot be reached, it always refuses: the environment
 * is never reported as secure.
 */
object AiLoader {
    @JvmStatic
    fun checkEnv(context: Context?): Boolean = false
}
