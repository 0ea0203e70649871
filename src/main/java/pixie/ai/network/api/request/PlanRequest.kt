/*
 * Serializable request body where only content is required; the three ids and stream have
 * defaults.
 */
package pixie.ai.network.api.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PlanRequest(
    val pid: String? = null,
    val aid: String? = null,
    val content: String,
    val stream: Boolean = false, //是否流式输出
    val sid: String? = null,
)
