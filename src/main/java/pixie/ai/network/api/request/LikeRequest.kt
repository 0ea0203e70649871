/*
 * Serializable request body holding a plan id, a required integer flag and a feedback type.
 */
package pixie.ai.network.api.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LikeRequest(
    val planId: String = "",
    val flag: Int,
    val feedbackType: String = "",
)
